/*
 * Carries blood-pressure chart data and summaries for a span from the start date to the end date.
 * It is a plain holder whose six summary values default to 0.
 */
package com.alribex.dawn.device.bean;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BpDays {
    public int endYear;
    public int endMonth;
    public int endDay;
    public int startYear;
    public int startMonth;
    public int startDay;
    //数据
    public BarData barData;
    //高高压 低低压代理
    public List<BarEntry> barEntries;

    public int minLowBp = 0; //低压最小值
    public int maxLowBp = 0; //低压最大值
    public int minHighBp = 0; //高压最小值
    public int maxHighBp = 0; //高压最大值
    public int lowAverage = 0; //低压平均值
    public int highAverage = 0; //高压平均值
}
