package com.alribex.dawn.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alribex.dawn.R;

/**
 * Tells a viewer for how long comments are closed (type "2" a mute of time minutes). Its button closes it.
 */
public class BanInfoDialog extends Dialog {
    private final String content;

    public BanInfoDialog(Context context, String type, String time) {
        super(context, R.style.Translucent_NoTitle);
        this.content = "你已被禁言" + time + "分钟";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_notice);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> cancel());
    }
}
