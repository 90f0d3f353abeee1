/*
 * Holds only a sleep bar chart and the start and end dates of its range.
 */
package com.alribex.dawn.device.bean;

import com.github.mikephil.charting.data.BarData;

public class SleepDaysData {
    //数据
    public BarData barData;

    public int startYear;
    public int startMonth;
    public int startDay;

    public int endYear;
    public int endMonth;
    public int endDay;
}
