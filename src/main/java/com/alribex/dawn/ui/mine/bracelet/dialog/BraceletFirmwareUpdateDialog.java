/*
 * A prompt dialog with cancel and confirm buttons, sized to 85% of the screen width. Cancel closes
 * it; confirm calls OnConfirListener.onConfirm and then closes it.
 */
package com.alribex.dawn.ui.mine.bracelet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.utils.DensityUtil;

/**
 * 是否升级固件的弹出
 *
 */
public class BraceletFirmwareUpdateDialog extends Dialog {

    private OnConfirListener onConfirListener;
    private View layout;

    private Context context;

    public BraceletFirmwareUpdateDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layout = LayoutInflater.from(context).inflate(R.layout.dialog_bracelet_firmware_update, new FrameLayout(context), false);
        ButterKnife.bind(this, layout);
        setContentView(layout);
        init();
    }

    private void init() {
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Width is 85% of the screen width truncated to an int; for example, 1080 px gives 918 px.
        // Height is left as the window already had it.
        wl.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.85F);
        window.setAttributes(wl);
    }

    public void setOnConfirListener(OnConfirListener onConfirListener) {
        this.onConfirListener = onConfirListener;
    }

    @OnClick({ R.id.txt_cancel, R.id.txt_confirm })
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_confirm:
                // Without a listener, confirm does nothing and the dialog stays open.
                if (onConfirListener != null) {
                    onConfirListener.onConfirm();
                    dismiss();
                }
                break;
        }
    }

    /**
     * Implemented by the caller; onConfirm runs before the dialog is dismissed.
     */
    public interface OnConfirListener {
        void onConfirm();
    }
}
