package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * One day of the week strip, selected when it is today.
 */
public class BraceletDateBean {
    private String number;
    private boolean selected;

    public BraceletDateBean(String number, boolean selected) {
        this.number = number;
        this.selected = selected;
    }

    public String getNumber() {
        return number;
    }

    public boolean isSelected() {
        return selected;
    }
}
