package com.alribex.dawn.ui.home.entity;

import java.io.Serializable;

/**
 * A course/live label as the label lists return it. The "全部" entry is built locally with id 0.
 */
public class SystemLabel implements Serializable {

    public int id;
    public String title;
    public String cover;

    public SystemLabel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public SystemLabel(int id, String title, String cover) {
        this.id = id;
        this.title = title;
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
