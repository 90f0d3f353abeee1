package com.alribex.dawn.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alribex.dawn.R;

/**
 * Tells an applicant that the anchor application is still under review. Its button cancels it, so the screen's cancel listener runs.
 */
public class InReviewDialog extends Dialog {
    private final String content;

    public InReviewDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.content = "您的主播申请正在审核中，请耐心等待";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_notice);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> cancel());
    }
}
