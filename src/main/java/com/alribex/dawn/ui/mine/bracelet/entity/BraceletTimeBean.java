package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * One timer entry.
 */
public class BraceletTimeBean {
    private String id;
    private String time;
    private String title;
    private boolean added;
    private int icon;

    public BraceletTimeBean(String id, String time, String title, boolean added, int icon) {
        this.id = id;
        this.time = time;
        this.title = title;
        this.added = added;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAdded() {
        return added;
    }

    public int getIcon() {
        return icon;
    }
}
