/*
 * Maps each listed message source to a fixed integer code, read through getValue.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

/**
 * 消息提示类型
 */
public enum  MessageType {
    FACEBOOK(0x05),
    FLICKR(0x07),
    GMAIL(0x0e),
    INSTAGRAM(0x0b),
    LINE(0x0a),
    LINKIN(0x08),
    OTHER(0x11),
    PHONE(0x00),
    QQ(0x03),
    SINA(0x04),
    SKYPE(0x0d),
    SMS(0x01),
    SNAPCHAT(0x0c),
    TWITTER(0x06),
    VIBER(0x12),
    WECHAT(0x02),
    WHATS(0x09);

     /**
      * Package-private and final, so code in this package can read value directly. The codes are
      * all distinct. Constants are listed alphabetically rather than by code, so ordinal() does
      * not match value: PHONE has ordinal 7 but value 0x00.
      */
     final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
