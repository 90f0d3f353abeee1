package com.alribex.dawn.entity;

import java.util.HashMap;

/**
 * An EventBus message: its code says what it carries (24: message counts in map).
 */
public class CommonMsg {
    private final int code;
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

    public void setMap(HashMap<String, Integer> map) {
        this.map = map;
    }
}
