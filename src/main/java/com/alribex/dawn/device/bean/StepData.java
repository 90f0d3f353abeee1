/*
 * One day's step count, calorie and distance totals with their bar chart.
 */
package com.alribex.dawn.device.bean;

import com.github.mikephil.charting.data.BarData;

public class StepData {
    public int year;
    public int month;
    public int day;
    public long step;
    public long calorie;
    public long distance;
    public BarData barData;
}
