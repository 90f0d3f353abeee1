/*
 * Centered popup with one return button that forwards its click to the listener given at
 * construction.
 */
package com.alribex.dawn.aibao.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alribex.dawn.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ReturnAibaoDialog extends CenterPopupView {

    private TextView tv_return;

    private View.OnClickListener onClickListener;


    public ReturnAibaoDialog(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_return_aibao;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_return = findViewById(R.id.tv_return);
        tv_return.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the tap do nothing; the popup never dismisses itself, so
                // the listener decides what happens.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }
}
