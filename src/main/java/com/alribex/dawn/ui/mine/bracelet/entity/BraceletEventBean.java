package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * One reminder: index, title, time, repeat, icon and whether it is on.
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
}
