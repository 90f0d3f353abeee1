package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * One watch event (reminder).
 */
public class BraceletEventBean {
    private String id;
    private String title;
    private String time;
    private String repeat;
    private int icon;
    private boolean open;

    public BraceletEventBean(String id, String title, String time, String repeat, int icon, boolean open) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.repeat = repeat;
        this.icon = icon;
        this.open = open;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isOpen() {
        return open;
    }
}
