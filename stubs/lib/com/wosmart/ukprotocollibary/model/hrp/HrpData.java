// Stand-in for the wosmart watch SDK (not served by any registry): one heart-rate record in the SDK's store.
package com.wosmart.ukprotocollibary.model.hrp;

public class HrpData {
    private final int year, month, day, minutes, value;

    public HrpData(int year, int month, int day, int minutes, int value) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.minutes = minutes;
        this.value = value;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public int getMinutes() { return minutes; }
    public int getValue() { return value; }
}
