package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * One card of the watch data: title, label, value, colour, amount, icon and its note.
 */
public class BraceletMapBean {
    private String title;
    private String label;
    private String value;
    private int color;
    private String amount;
    private int icon;
    private String note;

    public BraceletMapBean(String title, String label, String value, int color, String amount, int icon, String note) {
        this.title = title;
        this.label = label;
        this.value = value;
        this.color = color;
        this.amount = amount;
        this.icon = icon;
        this.note = note;
    }
}
