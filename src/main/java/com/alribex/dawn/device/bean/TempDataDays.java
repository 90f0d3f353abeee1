/*
 * Temperature line chart for a date range, with its maximum, minimum and average as floats.
 */
package com.alribex.dawn.device.bean;

import com.github.mikephil.charting.data.LineData;

public class TempDataDays {
    public int startYear;
    public int startMonth;
    public int startDay;

    public int endYear;
    public int endMonth;
    public int endDay;
    public float maxTemp;
    public float minTemp;
    public float average;
    public LineData lineData;
}
