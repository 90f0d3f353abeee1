package com.alribex.dawn.ui.mine.bodyfat.entity;

/**
 * Posted on the EventBus when the scale's connection changes: 200 connected, -1 disconnected, lost or failed.
 */
public class ConnectMessage {
    private int code;

    public ConnectMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
