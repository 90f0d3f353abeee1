/*
 * A broadcast receiver whose onReceive body is empty, so every broadcast delivered to it is
 * accepted and ignored.
 */
package com.fenretra.im_lib.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HUAWEIPushRevicer extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
