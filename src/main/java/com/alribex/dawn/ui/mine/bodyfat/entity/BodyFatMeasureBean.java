package com.alribex.dawn.ui.mine.bodyfat.entity;

/**
 * One row of the body-measure history: index, value and time.
 */
public class BodyFatMeasureBean {
    private String id;
    private String value;
    private String time;

    public BodyFatMeasureBean(String id, String value, String time) {
        this.id = id;
        this.value = value;
        this.time = time;
    }
}
