/*
 * Integer send-state codes, consecutive from 1001 to 1004, implicitly public static final as
 * interface fields.
 */
package com.fenretra.im_lib.constant;

/**
 * 消息发送状态
 */
public interface MsgStatus {

    int SENDING = 1001;
    int SUCCESS = 1002;
    int FAILED = 1003;
    int REFRESH = 1004;
}
