package com.alribex.dawn.ui.mine.bracelet.entity;

import java.io.Serializable;

public class SpeedEntity implements Serializable {

    private String index;
    private float distance;
    private int second;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
