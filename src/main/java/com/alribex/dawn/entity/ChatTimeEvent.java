/*
 * Carries an int code fixed at construction and an optional chat message that stays null until
 * setChatMsg is called.
 */
package com.alribex.dawn.entity;

import com.fenretra.im_lib.box.chat_msg.ChatMsg;

public class ChatTimeEvent {

    private int code;
    private ChatMsg chatMsg;



    public ChatTimeEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public ChatMsg getChatMsg() {
        return chatMsg;
    }

    public void setChatMsg(ChatMsg chatMsg) {
        this.chatMsg = chatMsg;
    }
}
