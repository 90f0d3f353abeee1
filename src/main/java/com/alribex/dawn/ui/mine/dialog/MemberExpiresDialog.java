/*
 * Non-cancelable dialog that shows a given text with a close icon and a confirm button. onCreate
 * inflates dialog_member_expires, binds the views, sets the content and writes the text. The close
 * icon dismisses it, while confirm only calls the listener, which decides what happens next.
 */
package com.alribex.dawn.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;

public class MemberExpiresDialog extends Dialog {

    @BindView(R.id.txt_content)
    TextView txtContent;

    private View layout;
    private Context context;
    private String content;


    public MemberExpiresDialog(Context context, String content) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        // The FrameLayout only supplies layout parameters; the view is not attached to it.
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_member_expires, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        setCancelable(false);
        setContentView(layout);
        initData();
    }

    private void initData() {
        txtContent.setText(content);
    }

    @OnClick({R.id.iv_close, R.id.txt_confirm})
    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.txt_confirm:
                // Confirm does not dismiss, and setDialogListener must have been called before
                // this click.
                onDialogListener.onConfirm();
                break;
        }
    }

    /**
     * The listener is read only when confirm is clicked, so it may be set before or after the
     * dialog is shown.
     */
    public void setDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;

    }

    private OnDialogListener onDialogListener;

    public interface OnDialogListener {
        void onConfirm();
    }
}
