/*
 * Groups a date string with a list of HrStatisticsBean records and summary figures: a float
 * average, max, min and highestRate. Each field is set separately through the setters after the
 * no-argument constructor. Nothing here computes avg, max or min from the list.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import java.util.List;

public class RateHeadBean {
    /**
     * Stored as a float, unlike the int avgHr in HrStatisticsBean, so it can keep a fractional
     * average such as 71.5.
     */
    private float avg;
    private String date;
    /**
     * Kept apart from max. The two may hold different numbers, depending on what the caller sets.
     */
    private int highestRate;
    private List<HrStatisticsBean> hrStatisticsBeanList;
    private int max;
    private int min;

    public RateHeadBean() {
    }

    public float getAvg() {
        return avg;
    }

    public String getDate() {
        return date;
    }

    public int getHighestRate() {
        return highestRate;
    }

    public List<HrStatisticsBean> getHrStatisticsBeanList() {
        return hrStatisticsBeanList;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public void setAvg(float avg) {
        this.avg = avg;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHighestRate(int highestRate) {
        this.highestRate = highestRate;
    }

    public void setHrStatisticsBeanList(List<HrStatisticsBean> hrStatisticsBeanList) {
        this.hrStatisticsBeanList = hrStatisticsBeanList;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    @Override
    public String toString() {
        // Prints fields in a different order from their declarations: date and the list first,
        // then max and min, with avg and highestRate last.
        return "RateHeadBean{" +
                "date='" + date + '\'' +
                ", hrStatisticsBeanList=" + hrStatisticsBeanList +
                ", max=" + max +
                ", min=" + min +
                ", avg=" + avg +
                ", highestRate=" + highestRate +
                '}';
    }
}
