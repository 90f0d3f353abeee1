// Stand-in for the wosmart watch SDK (not served by any registry): one sleep record in the SDK's store: from
// minute `minutes` of the day on, the sleep is of kind `mode`.
package com.wosmart.ukprotocollibary.model.sleep;

public class SleepData {
    private final int year, month, day, minutes, mode;

    public SleepData(int year, int month, int day, int minutes, int mode) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.minutes = minutes;
        this.mode = mode;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public int getMinutes() { return minutes; }
    public int getMode() { return mode; }
}
