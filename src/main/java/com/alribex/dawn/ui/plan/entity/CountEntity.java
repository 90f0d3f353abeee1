package com.alribex.dawn.ui.plan.entity;

import java.io.Serializable;

public class CountEntity implements Serializable {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
