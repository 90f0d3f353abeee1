package com.alribex.dawn.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alribex.dawn.R;

/**
 * Tells an applicant why the anchor application was refused (content). Its button cancels it, so the screen's cancel listener runs.
 */
public class ReviewFailDialog extends Dialog {
    private final String content;

    public ReviewFailDialog(Context context, String content) {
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
