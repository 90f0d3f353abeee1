package com.fenretra.im_lib.entity;

/**
 * 订单通道消息，经 EventBus 发出：code 300 为物流，200 为订单位置；content 为原始 JSON。
 */
public class OrderMessage {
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
