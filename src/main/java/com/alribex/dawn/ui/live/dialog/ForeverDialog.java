package com.alribex.dawn.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alribex.dawn.R;

/**
 * Tells a viewer who was muted for ever that comments are closed. Its button closes it.
 */
public class ForeverDialog extends Dialog {
    private final String content;

    public ForeverDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.content = "你已被永久禁言";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_notice);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> cancel());
    }
}
