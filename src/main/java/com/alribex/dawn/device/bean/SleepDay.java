/*
 * One day of sleep as public fields: per-mode minutes, a mode3 count, wake and sleep times and a
 * bar chart. The constants number the modes 1 to 3.
 */
package com.alribex.dawn.device.bean;

import com.github.mikephil.charting.data.BarData;

public class SleepDay {
    //睡眠模式
    public static int MODE_SHALLOW = 1;//浅睡眠模式
    public static int MODE_DEEP = 2;//深睡眠模式
    public static int MODE_EYE = 3;//眼动模式

    public int year;
    public int month;
    public int day;
    public int minutes;
    public int mode1Minutes;
    public int mode2Minutes;
    public int mode3Count;
    public int mode3Minutes;
    public int wakeupTime;
    public int sleepTime;
    public BarData barData;
}
