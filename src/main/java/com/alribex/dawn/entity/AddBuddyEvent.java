package com.alribex.dawn.entity;

/**
 * EventBus message to the add-friend lists: code 100 carries a new search name.
 */
public class AddBuddyEvent {
    private int code;
    private String name;

    public AddBuddyEvent(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
