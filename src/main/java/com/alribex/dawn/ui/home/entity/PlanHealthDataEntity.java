package com.alribex.dawn.ui.home.entity;

/**
 * One health reading of a plan: status picks its icon (1 steps, 2 weight, 3 blood pressure, 4 blood
 * sugar, 5 heart rate), with its type, value (content) and unit.
 */
public class PlanHealthDataEntity {
    private String status;
    private String type;
    private String content;
    private String unit;

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getUnit() {
        return unit;
    }
}
