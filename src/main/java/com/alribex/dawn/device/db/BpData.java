package com.alribex.dawn.device.db;

import org.litepal.crud.LitePalSupport;

/**
 * One blood pressure reading from the watch, kept through LitePal. The year is the full year; the
 * minutes count from the start of the day.
 */
public class BpData extends LitePalSupport {
    private int year;
    private int month;
    private int day;
    private int itemCount;
    private int minutes;
    private int sequenceNum;
    private int lowValue;
    private int highValue;

    public BpData() {
    }

    public BpData(int year, int month, int day, int itemCount, int minutes, int sequenceNum, int lowValue, int highValue) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.itemCount = itemCount;
        this.minutes = minutes;
        this.sequenceNum = sequenceNum;
        this.lowValue = lowValue;
        this.highValue = highValue;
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

    public int getLowValue() {
        return lowValue;
    }

    public int getHighValue() {
        return highValue;
    }
}
