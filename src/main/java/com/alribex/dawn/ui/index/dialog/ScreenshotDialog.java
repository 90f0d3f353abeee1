package com.alribex.dawn.ui.index.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alribex.dawn.R;

/**
 * The first screenshot of a course video: a warning that screenshots are recorded.
 */
public class ScreenshotDialog extends Dialog {

    public ScreenshotDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_screenshot);
        ((TextView) findViewById(R.id.tv_message)).setText("课程视频禁止截屏，再次截屏将被记录");
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
