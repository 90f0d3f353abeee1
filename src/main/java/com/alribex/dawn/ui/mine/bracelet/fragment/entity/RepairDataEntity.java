package com.alribex.dawn.ui.mine.bracelet.fragment.entity;

import java.io.Serializable;
import java.util.List;

public class RepairDataEntity implements Serializable {

    private String date;
    /** The day's workouts. */
    private List<MoveMentEntity> data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<MoveMentEntity> getData() {
        return data;
    }
}
