/*
 * Centered popup for a user record. It loads the first picture from the record's img string into
 * the cover, with placeholders, and a tap on the cover opens that record's detail page before
 * closing. The explore button only closes the popup.
 */
package com.alribex.dawn.aibao.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.JZYHome;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class PairSucceedDialog extends CenterPopupView {

    private JZYHome.UserinfoBean myWatch;

    public PairSucceedDialog(Context context, JZYHome.UserinfoBean myWatch) {
        super(context);
        this.myWatch = myWatch;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pair_succeed;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_cover = findViewById(R.id.iv_cover);
        // myWatch must not be null here, since its img is read as soon as the popup is created.
        ImageLoader2.withHeader(getContext(), DawnUtils.getFirstPicByStr(myWatch.img),
                R.drawable.placeholder_header, R.drawable.placeholder_header, iv_cover);
        iv_cover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.personalDetail(getContext(),myWatch);
                dismiss();
            }
        });
        findViewById(R.id.tv_explore).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
