/*
 * Shows a sign-in reward dialog whose button label puts the sign value passed to the constructor
 * between two fixed text fragments. Pressing the button only dismisses the dialog. The label is
 * set in init after setContentView, because the button exists only once the layout is inflated.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;

public class PointsChallengeSignDialog extends Dialog {

    private View layout;
    private Context context;
    private String sign;


    public PointsChallengeSignDialog(Context context, String sign) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.sign = sign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_sign, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        setContentView(layout);
        init();
    }

    private void init() {
        Button button = layout.findViewById(R.id.btn_confirm);
        // sign is fixed at construction; a null sign is shown as the text "null" through string
        // concatenation.
        button.setText("收下"+sign+"积分");
    }


    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        dismiss();
    }
}
