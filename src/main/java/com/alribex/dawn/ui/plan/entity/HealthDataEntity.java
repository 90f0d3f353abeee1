package com.alribex.dawn.ui.plan.entity;

/**
 * One health reading on the health data screen: its kind (type, key), value with unit, when it was taken and status.
 */
public class HealthDataEntity {
    private int id;
    private String status;
    private String type;
    private String key;
    private String value;
    private String unit;
    private String time;

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
