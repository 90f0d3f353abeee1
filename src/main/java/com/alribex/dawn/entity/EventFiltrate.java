package com.alribex.dawn.entity;

/**
 * EventBus message between screens, told apart by code (101 live released, 102 cache changed,
 * 103 video closed, 104 plan keys chosen). The other fields are filled as each code needs.
 */
public class EventFiltrate {
    private int code;
    private String playCompleted;
    private String position;
    private String watchSize;
    private int key1;
    private int key2;

    public EventFiltrate(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getPlayCompleted() {
        return playCompleted;
    }

    public void setPlayCompleted(String playCompleted) {
        this.playCompleted = playCompleted;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getWatchSize() {
        return watchSize;
    }

    public void setWatchSize(String watchSize) {
        this.watchSize = watchSize;
    }

    public int getKey1() {
        return key1;
    }

    public void setKey1(int key1) {
        this.key1 = key1;
    }

    public int getKey2() {
        return key2;
    }

    public void setKey2(int key2) {
        this.key2 = key2;
    }
}
