package com.alribex.dawn.ui.plan.entity;

import java.io.Serializable;

public class RecommendPlanEntity implements Serializable {

    private int id;
    private String title;
    private String cover;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
