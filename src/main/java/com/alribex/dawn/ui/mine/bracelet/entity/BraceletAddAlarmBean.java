package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * One weekday an alarm repeats on: index, name and whether it is chosen.
 */
public class BraceletAddAlarmBean {
    private String id;
    private String name;
    private boolean select;

    public BraceletAddAlarmBean(String id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }
}
