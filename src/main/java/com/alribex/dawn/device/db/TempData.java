package com.alribex.dawn.device.db;

import org.litepal.crud.LitePalSupport;

/**
 * One temperature reading from the watch, kept through LitePal. The year is the full year; the
 * minutes count from the start of the day.
 */
public class TempData extends LitePalSupport {
    private int year;
    private int month;
    private int day;
    private int minutes;
    private int sequenceNum;
    private int value;
    private float temperature;
    private boolean wearStatus;
    private boolean adjustStatus;
    private float tempOriginValue;

    public TempData() {
    }

    public TempData(int year, int month, int day, int minutes, int sequenceNum, int value, float temperature,
                    boolean wearStatus, boolean adjustStatus, float tempOriginValue) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.minutes = minutes;
        this.sequenceNum = sequenceNum;
        this.value = value;
        this.temperature = temperature;
        this.wearStatus = wearStatus;
        this.adjustStatus = adjustStatus;
        this.tempOriginValue = tempOriginValue;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getMinutes() {
        return minutes;
    }

    public float getTemperature() {
        return temperature;
    }
}
