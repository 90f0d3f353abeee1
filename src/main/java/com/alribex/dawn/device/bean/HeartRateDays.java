/*
 * Holds heart-rate bar chart data with its min, max and average for a range given by the start and
 * end year, month and day fields.
 */
package com.alribex.dawn.device.bean;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class HeartRateDays {
    public int startYear;
    public int startMonth;
    public int startDay;

    public int endYear;
    public int endMonth;
    public int endDay;
    public int min;
    public int max;
    public int average;
    public BarData barData;
    public List<BarEntry> barEntries;
}
