package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * One timer: index, duration, name, whether it is added and its icon.
 */
public class BraceletTimeBean {
    private String id;
    private String duration;
    private String name;
    private boolean added;
    private int icon;

    public BraceletTimeBean(String id, String duration, String name, boolean added, int icon) {
        this.id = id;
        this.duration = duration;
        this.name = name;
        this.added = added;
        this.icon = icon;
    }
}
