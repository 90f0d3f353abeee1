/*
 * Bundles one day's heart-rate line chart with its min, max and average, plus a label text and
 * drawable id, all set through the single constructor.
 */
package com.alribex.dawn.device.bean;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class HeartRateData {
    public int drawableId;
    public String text;

    public int year;
    public int month;
    public int day;
    public int minHr;
    public int maxHr;
    public int average;
    public LineData lineData;
    public List<Entry> entries;

    /**
     * Stores each argument unchanged: min and max go into minHr and maxHr, and the chart and list
     * are kept as the caller's references.
     */
    public HeartRateData(int year, int month, int day, String text, int drawableId, int min, int max, int average, LineData lineData, List<Entry> entries) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.text = text;
        this.drawableId = drawableId;
        this.minHr = min;
        this.maxHr = max;
        this.average = average;
        this.lineData = lineData;
        this.entries = entries;
    }
}
