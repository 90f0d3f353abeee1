/*
 * Callbacks for three phone actions, taking no arguments: hanging up or rejecting a call,
 * silencing, and SOS.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.listener;

public interface ControlPhoneListener {
    /**
     * 挂断或者拒绝来电
     *
     */
    void onReject();

    /**
     * 静音
     *
     */
    void onSilence();

    /**
     * sos紧急联系人
     */
    void onSos();
}
