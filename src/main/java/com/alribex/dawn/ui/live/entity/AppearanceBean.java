package com.alribex.dawn.ui.live.entity;

/**
 * A line of the entrance or level-up banner: the text and the level icon (may be null).
 */
public class AppearanceBean {
    private String name;
    private String icon;

    public AppearanceBean(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
