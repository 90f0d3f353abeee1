/*
 * Holds one day's blood-pressure chart data and summary values in public fields. Nothing here
 * computes them, and the six summary values stay 0 until set.
 */
package com.alribex.dawn.device.bean;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BpDay {
    public int year;
    public int month;
    public int day;
    public BarData barData;
    public List<BarEntry> barEntries;
    public int minLowBp = 0; //低压最小值
    public int maxLowBp = 0; //低压最大值
    public int minHighBp = 0; //高压最小值
    public int maxHighBp = 0; //高压最大值
    public int lowAverage = 0; //低压平均值
    public int highAverage = 0; //高压平均值
}
