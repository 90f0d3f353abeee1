/*
 * Callback for network status changes, given the int status that NetUtil.getNetStatus computes.
 */
package com.fenretra.im_lib;

public interface NetStatusMonitor {
    void onNetChange(int netStatus);
}
