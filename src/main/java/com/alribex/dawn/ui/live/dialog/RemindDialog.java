package com.alribex.dawn.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alribex.dawn.R;

/**
 * Confirms that the appeal against a ban was sent. Its button cancels it, so the screen's cancel listener runs.
 */
public class RemindDialog extends Dialog {
    private final String content;

    public RemindDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.content = "申诉已提交，请等待审核结果";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_notice);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> cancel());
    }
}
