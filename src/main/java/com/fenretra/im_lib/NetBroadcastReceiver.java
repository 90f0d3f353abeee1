/*
 * Receives connectivity-change broadcasts and forwards the status from NetUtil.getNetStatus to the
 * monitor set through setStatusMonitor.
 */
package com.fenretra.im_lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.fenretra.im_lib.utils.NetUtil;

public class NetBroadcastReceiver extends BroadcastReceiver implements NetStatusMonitor {
    private NetStatusMonitor netStatusMonitor;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcast actions are ignored, and when no monitor is set the computed status is
        // discarded.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int netStatus = NetUtil.getNetStatus(context);
            if (netStatusMonitor != null) {
                netStatusMonitor.onNetChange(netStatus);
            }
        }
    }
    public void setStatusMonitor(NetStatusMonitor netStatusMonitor) {
        this.netStatusMonitor = netStatusMonitor;
    }

    @Override
    public void onNetChange(int status) {

    }
}
