package com.alribex.dawn.entity;

import java.util.HashMap;

/**
 * An EventBus message of the message centre: code 10 a chat notification (chat_no, title, type),
 * 17 a notification arrived, 24 the message counts in map.
 */
public class CommonMsg {

    private final int code;
    private String chatNo;
    private String title;
    private String chatType;
    private HashMap<String, Integer> map;

    public CommonMsg(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public HashMap<String, Integer> getMap() {
        return map;
    }

    public void setChatNo(String chatNo) {
        this.chatNo = chatNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setMap(HashMap<String, Integer> map) {
        this.map = map;
    }
}
