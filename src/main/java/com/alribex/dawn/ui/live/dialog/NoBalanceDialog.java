package com.alribex.dawn.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alribex.dawn.R;

/**
 * Tells a viewer that the coins do not cover the gift. Its button closes it.
 */
public class NoBalanceDialog extends Dialog {
    private final String content;

    public NoBalanceDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.content = "余额不足，请先充值";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_notice);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> cancel());
    }
}
