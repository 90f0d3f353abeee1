package com.alribex.dawn.ui.mine.bodyfat.entity;

/**
 * One compared measure: index, name, this and last value, unit, trend (1 up, 0 down, 2 level) and change.
 */
public class WeightStatisticalBean {
    private String id;
    private String name;
    private String value;
    private String lastValue;
    private String unit;
    private String status;
    private String change;

    public WeightStatisticalBean(String id, String name, String value, String lastValue, String unit, String status, String change) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.lastValue = lastValue;
        this.unit = unit;
        this.status = status;
        this.change = change;
    }
}
