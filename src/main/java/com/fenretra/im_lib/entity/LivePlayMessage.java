package com.fenretra.im_lib.entity;

/**
 * 直播通道消息，经 EventBus 发给直播页面；content 为原始 JSON。
 */
public class LivePlayMessage {
    private int code;
    private String content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
