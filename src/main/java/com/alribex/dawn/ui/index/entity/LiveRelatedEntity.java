package com.alribex.dawn.ui.index.entity;

import java.io.Serializable;

public class LiveRelatedEntity implements Serializable {

    private int id;
    private String cover;
    private String title;
    private String count;
    private String cid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /** The course of this related row, which joining it adds. */
    public String getCid() {
        return cid;
    }
}
