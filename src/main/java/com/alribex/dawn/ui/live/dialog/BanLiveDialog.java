package com.alribex.dawn.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alribex.dawn.R;

/**
 * Tells an anchor that the live room is banned, and why (content). Its button cancels it, so the screen's cancel listener runs.
 */
public class BanLiveDialog extends Dialog {
    private final String content;

    public BanLiveDialog(Context context, String content) {
        super(context, R.style.Translucent_NoTitle);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_notice);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> cancel());
    }
}
