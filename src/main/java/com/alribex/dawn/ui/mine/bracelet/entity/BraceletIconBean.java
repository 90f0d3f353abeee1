package com.alribex.dawn.ui.mine.bracelet.entity;

/**
 * One reminder icon: index, name, whether it is chosen and its drawable.
 */
public class BraceletIconBean {
    private String id;
    private String name;
    private boolean select;
    private int icon;

    public BraceletIconBean(String id, String name, boolean select, int icon) {
        this.id = id;
        this.name = name;
        this.select = select;
        this.icon = icon;
    }
}
