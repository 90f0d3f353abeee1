/*
 * One day's temperature bubble chart and its entries, with max, min and average values plus a
 * label text and drawable id.
 */
package com.alribex.dawn.device.bean;

import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleEntry;

import java.util.List;

public class TemperatureData {
    public float maxTemp;
    public float minTemp;
    public float averageTemp;
    public BubbleData bubbleData;
    public List<BubbleEntry> bubbleEntries;
    public int year;
    public int month;
    public int day;
    public String text;
    public int drawableId;
}
