package com.alribex.dawn.entity;

/**
 * Tells the chat lists which chat closed; code 100 is a chat screen that left its room.
 */
public class ChatListEvent {

    private int code;
    private String chatId;

    public ChatListEvent(int code) {
        this.code = code;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }
}
