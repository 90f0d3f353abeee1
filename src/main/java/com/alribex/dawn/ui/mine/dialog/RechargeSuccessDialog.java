/*
 * Non-cancelable dialog that shows a text over one of three backgrounds picked by type. The
 * constructor stores the values; onCreate inflates dialog_recharge_success, binds the views and
 * sets the content, and initData then writes the text and background. The close icon dismisses the
 * dialog, while confirm only calls the listener given to setDialogListener.
 */
package com.alribex.dawn.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;

public class RechargeSuccessDialog extends Dialog {

    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.txt_content)
    TextView txtContent;

    private View layout;
    private Context context;
    private String content;
    private String type;


    public RechargeSuccessDialog(Context context, String content, String type) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.content = content;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_success, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        // The back key and outside taps do not cancel it, so only the close icon dismisses it
        // here.
        setCancelable(false);
        setContentView(layout);
        initData();
    }

    private void initData() {
        txtContent.setText(content);
        // Only "1", "2" and "3" change the background; any other type keeps the layout's own, and
        // a null type throws when the switch runs.
        switch (type) {
            case "1":
                rlBg.setBackgroundResource(R.drawable.recharge_success_1);
                break;
            case "2":
                rlBg.setBackgroundResource(R.drawable.recharge_success_2);
                break;
            case "3":
                rlBg.setBackgroundResource(R.drawable.recharge_success_3);
                break;
        }
    }

    @OnClick({R.id.iv_close, R.id.txt_confirm})
    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.txt_confirm:
                // Confirm does not dismiss, and the listener must be set before this click.
                onDialogListener.onConfirm();
                break;
        }
    }

    public void setDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;

    }

    private OnDialogListener onDialogListener;

    public interface OnDialogListener {
        void onConfirm();
    }
}
