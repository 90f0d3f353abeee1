// Stand-in for the wosmart watch SDK (not served by any registry): one stored temperature record, its year
// counted from 2000 as the watch sends it.
package com.wosmart.ukprotocollibary.applicationlayer;

public class ApplicationLayerRateItemPacket {
    private final int year, month, day, minutes, sequenceNum, value;
    private final float temperature, tempOriginValue;
    private final boolean wearStatus, adjustStatus;

    public ApplicationLayerRateItemPacket(int year, int month, int day, int minutes, int sequenceNum, int value,
                                          float temperature, boolean wearStatus, boolean adjustStatus,
                                          float tempOriginValue) {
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

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public int getMinutes() { return minutes; }
    public int getSequenceNum() { return sequenceNum; }
    public int getValue() { return value; }
    public float getTemperature() { return temperature; }
    public boolean isWearStatus() { return wearStatus; }
    public boolean isAdjustStatus() { return adjustStatus; }
    public float getTempOriginValue() { return tempOriginValue; }
}
