/*
 * Activity that calls finish inside onCreate, so launching it closes it straight away.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt;

import android.app.Activity;
import android.os.Bundle;

public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTaskRoot();
        finish();
    }
}
