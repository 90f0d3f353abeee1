package com.alribex.dawn.ui.mine.bodyfat.entity;

/**
 * One point of the weight trend: a value on a day counted from the first day shown.
 */
public class WeightViewBean {
    private float value;
    private int day;

    public WeightViewBean(float value, int day) {
        this.value = value;
        this.day = day;
    }

    public float getValue() {
        return value;
    }

    public int getDay() {
        return day;
    }
}
