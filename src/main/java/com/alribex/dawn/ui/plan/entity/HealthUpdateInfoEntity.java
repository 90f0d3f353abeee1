package com.alribex.dawn.ui.plan.entity;

/**
 * One health index (BMI, ...) with its value and when it was updated.
 */
public class HealthUpdateInfoEntity {
    private int id;
    private String name;
    private String time;
    private String value;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
