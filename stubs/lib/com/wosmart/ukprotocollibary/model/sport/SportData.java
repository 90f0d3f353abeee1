// Stand-in for the wosmart watch SDK (not served by any registry): one sport record in the SDK's store, the steps,
// calories and metres of a quarter hour (offset 0-95) of a day.
package com.wosmart.ukprotocollibary.model.sport;

public class SportData {
    private int year, month, day, offset, stepCount, calory, distance;

    public SportData() {
    }

    public SportData(int year, int month, int day, int offset, int stepCount, int calory, int distance) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.offset = offset;
        this.stepCount = stepCount;
        this.calory = calory;
        this.distance = distance;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public int getOffset() { return offset; }
    public int getStepCount() { return stepCount; }
    public void setStepCount(int stepCount) { this.stepCount = stepCount; }
    public int getCalory() { return calory; }
    public void setCalory(int calory) { this.calory = calory; }
    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }
}
