package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * One day of the week strip: its date and whether it is today.
 */
public class BraceletDateBean {
    private String date;
    private boolean today;

    public BraceletDateBean(String date, boolean today) {
        this.date = date;
        this.today = today;
    }
}
