/*
 * Shows the dialog_bracelect_connect_tip layout with the dialog_center_anim window animation. It
 * has no controls or callbacks, so closing it is left to the caller or to Dialog's default
 * handling.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.alribex.dawn.R;

public class BraceletConnectTipDialog extends Dialog {
    private View layout;
    private Context context;


    public BraceletConnectTipDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, because Android rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_bracelect_connect_tip, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        setContentView(layout);
        getWindow().setWindowAnimations(R.style.dialog_center_anim);
    }



    @Override
    public void show() {
        super.show();
    }

}
