package com.alribex.dawn.ui.plan.entity;

import java.io.Serializable;

public class Plan3Entity implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
