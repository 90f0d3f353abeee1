package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * One event type icon, off when not chosen.
 */
public class BraceletIconBean {
    private String id;
    private String title;
    private boolean off;
    private int bg;

    public BraceletIconBean(String id, String title, boolean off, int bg) {
        this.id = id;
        this.title = title;
        this.off = off;
        this.bg = bg;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOff() {
        return off;
    }

    public int getBg() {
        return bg;
    }
}
