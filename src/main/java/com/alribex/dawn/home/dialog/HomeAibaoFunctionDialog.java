/*
 * A small menu attached to an anchor view. It has two entries, and each opens the aibao list
 * screen and then closes the menu. One entry uses NavigationUtils' default form; the other passes
 * AibaoListActivity.AIBAO_LIST with an empty string.
 */
package com.alribex.dawn.home.dialog;

import android.content.Context;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.activity.AibaoListActivity;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.core.AttachPopupView;

public class HomeAibaoFunctionDialog extends AttachPopupView {
    public HomeAibaoFunctionDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_home_aibao_function;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_add_equipment).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.aibaoList(getContext());
                // Closing right after the navigation call means the menu is shown only until a
                // choice is made.
                dismiss();
            }
        });

        findViewById(R.id.tv_save_list).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.aibaoList(getContext(), AibaoListActivity.AIBAO_LIST, "");
                dismiss();
            }
        });
    }
}
