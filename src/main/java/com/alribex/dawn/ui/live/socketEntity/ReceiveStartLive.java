package com.alribex.dawn.ui.live.socketEntity;

/**
 * The anchor started pushing (live.pushRtmpStart): data is the push address.
 */
public class ReceiveStartLive {
    private String data;

    public String getData() {
        return data;
    }
}
