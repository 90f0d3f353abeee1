/*
 * A dismissable confirmation dialog with close, cancel and confirm controls. Close and cancel
 * dismiss it, while confirm only forwards to the DialogClick given to setDialogClick and leaves
 * dismissing to that callback. The layout is inflated and bound in onCreate, so the click handlers
 * exist only once the dialog is first shown.
 */
package com.alribex.dawn.ui.mine.setting.dialog;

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

public class LogoutDialog extends Dialog {

    private View layout;
    private Context context;
    DialogClick dialogClick;

    public LogoutDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    private void init() {
        // Inflating against a throwaway FrameLayout with attachToRoot false lets the root's layout
        // params be resolved without attaching it anywhere.
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_logout, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        setCancelable(true);
        setContentView(layout);

    }

    @OnClick({R.id.img_close, R.id.txt_cancel, R.id.txt_confirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_close:
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_confirm:
                // setDialogClick must have been called before the user can press confirm. The
                // dialog stays open unless the callback dismisses it.
                dialogClick.doConfirm();
                break;
        }
    }

    public interface DialogClick {
        void doConfirm();
    }

    public void setDialogClick(DialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }
}
