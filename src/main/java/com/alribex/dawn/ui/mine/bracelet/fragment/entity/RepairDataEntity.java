package com.alribex.dawn.ui.mine.bracelet.fragment.entity;

import java.io.Serializable;

public class RepairDataEntity implements Serializable {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
