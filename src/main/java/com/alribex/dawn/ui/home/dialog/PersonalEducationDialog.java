/*
 * Non-cancelable prompt dialog. Its action button calls OnDialogListener.onConfirm, and its close
 * icon dismisses the dialog. onCreate sets the window feature first, then init inflates and binds
 * the layout before making it the content view.
 */
package com.alribex.dawn.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;

public class PersonalEducationDialog extends Dialog {

    private Context context;
    private OnDialogListener onDialogListener;
    private View layout;

    public PersonalEducationDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is requested before init sets the content view, because window features cannot be
        // requested once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        // Inflating against a throwaway FrameLayout without attaching lets the root's layout
        // params resolve.
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_personal_education, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        // Back press and outside touches do not close it, so only iv_close or a caller's dismiss
        // does.
        this.setCancelable(false);
        this.setContentView(layout);
    }

    @OnClick({R.id.txt_go_open, R.id.iv_close})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.txt_go_open:
                // Confirming leaves the dialog open; closing it afterward is up to the listener.
                onDialogListener.onConfirm();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public interface OnDialogListener {
        void onConfirm();
    }

    public void setDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }
}
