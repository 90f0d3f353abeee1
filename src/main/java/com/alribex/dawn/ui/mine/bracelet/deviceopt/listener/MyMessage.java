/*
 * Callbacks for phone and message events: answer and hangUp take no arguments, and the other five
 * each take a name plus either a number or message content.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.listener;

public interface MyMessage {
    /**
     * 接电话
     */
    void answer();

    void comePhone(String name, String number);

    void comeQQmessage(String name, String content);

    void comeShortMessage(String name, String content);

    void comeWxMessage(String name, String content);

    void didNotCall(String name, String number);

    /**
     * 挂电话
     */
    void hangUp();
}
