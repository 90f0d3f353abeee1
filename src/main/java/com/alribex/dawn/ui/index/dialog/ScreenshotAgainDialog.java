package com.alribex.dawn.ui.index.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alribex.dawn.R;

/**
 * A repeated screenshot of a course video: type "1" warns again, "2" is the final notice, after
 * which the listener's onConfirm runs (the screen closes).
 */
public class ScreenshotAgainDialog extends Dialog {
    private final String type;
    private OnDialogListener dialogListener;

    public ScreenshotAgainDialog(Context context, String type) {
        super(context);
        this.type = type;
        setCancelable(!"2".equals(type));
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screenshot);
        ((TextView) findViewById(R.id.tv_message)).setText("2".equals(type)
                ? "多次截屏，暂时无法观看课程" : "再次检测到截屏，多次截屏将暂停观看课程");
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (dialogListener != null) {
                dialogListener.onConfirm();
            }
        });
    }

    public interface OnDialogListener {
        void onConfirm();
    }
}
