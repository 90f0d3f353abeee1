package com.alribex.dawn.entity;

/**
 * A search typed on a search screen, for the list of its type ("2": short videos) to load again.
 */
public class SearchAllEvent {
    private final String type;
    private final String text;

    public SearchAllEvent(String type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
