package com.alribex.dawn.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alribex.dawn.R;

/**
 * Confirms that the anchor application was sent. Its button cancels it, so the screen's cancel listener runs.
 */
public class SubmitSuccessDialog extends Dialog {
    private final String content;

    public SubmitSuccessDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.content = "提交成功，我们将尽快审核";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_notice);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> cancel());
    }
}
