package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * One weekday of an alarm's repeat, ticked (gou) or not.
 */
public class BraceletAddAlarmBean {
    private String id;
    private String title;
    private boolean gou;

    public BraceletAddAlarmBean(String id, String title, boolean gou) {
        this.id = id;
        this.title = title;
        this.gou = gou;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGou() {
        return gou;
    }
}
