/*
 * Holds a bar chart for a date range plus one DayData per day, each with that day's sleep minutes
 * by mode.
 */
package com.alribex.dawn.device.bean;

import com.github.mikephil.charting.data.BarData;

import java.util.List;

public class SleepDays {
    //数据
    public BarData barData;

    public List<DayData> dayDatas;


    public int startYear;
    public int startMonth;
    public int startDay;

    public int endYear;
    public int endMonth;
    public int endDay;

    public static class DayData{
        /**
         * Arguments arrive as mode2, mode1, mode3 minutes, mode3 count, then total minutes, which
         * is not the field order, so swapping the first two silently swaps the values.
         */
        public DayData(int mode2Minutes, int mode1Minutes, int mode3Minutes,int mode3Count, int minutes) {
            this.mode2Minutes=mode2Minutes;
            this.mode1Minutes=mode1Minutes;
            this.mode3Minutes=mode3Minutes;
            this.mode3Count=mode3Count;
            this.minutes=minutes;
        }

        public int mode1Minutes=0;
        public int mode2Minutes=0;
        public int mode3Minutes=0;
        public int mode3Count=0;
        public int minutes=0;
    }
}
