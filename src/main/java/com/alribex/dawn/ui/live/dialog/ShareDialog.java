package com.alribex.dawn.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.alribex.dawn.R;

/**
 * Where to share the live room: type "1" WeChat friends, "2" WeChat moments, "3" QQ, "4" Weibo.
 */
public class ShareDialog extends Dialog {
    private OnDialogListener onDialogListener;

    public ShareDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_share);
        getWindow().setGravity(Gravity.BOTTOM);
        int[] ids = {R.id.tv_wechat, R.id.tv_moments, R.id.tv_qq, R.id.tv_weibo};
        for (int i = 0; i < ids.length; i++) {
            String type = String.valueOf(i + 1);
            findViewById(ids[i]).setOnClickListener(v -> {
                dismiss();
                if (onDialogListener != null) {
                    onDialogListener.onConfirm(type);
                }
            });
        }
    }

    public void setDialogListener(OnDialogListener listener) {
        this.onDialogListener = listener;
    }

    public interface OnDialogListener {
        void onConfirm(String type);
    }
}
