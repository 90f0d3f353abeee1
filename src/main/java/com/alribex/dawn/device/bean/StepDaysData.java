/*
 * Holds step, calorie and distance totals and daily averages for a date range, with its bar chart.
 * Average distance is a double, while the other totals and averages are long.
 */
package com.alribex.dawn.device.bean;

import com.github.mikephil.charting.data.BarData;

public class StepDaysData {
    public BarData barData;
    //合计步数
    public long step;
    public long calorie;
    public long distance;

    public long averageDailyStep;
    public long averageDailyCalorie;
    public double averageDailyDistance;
    public long standards;

    public int startYear;
    public int startMonth;
    public int startDay;

    public int endYear;
    public int endMonth;
    public int endDay;
}
