package com.alribex.dawn.ui.mine.wallet.bean;

/**
 * A WeChat Pay result posted on the EventBus by the WeChat callback: 200 paid, 100 not paid.
 */
public class WChatMessage {
    private int code;

    public WChatMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
