/*
 * Carries one heart-rate record: a long time, max, min and average rates, a list of rates and a
 * float calorie figure. The five-argument constructor fills every field except targetKcal, which
 * stays 0.0 until setTargetKcal runs. The no-argument constructor leaves every number at zero and
 * rates null.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import java.util.List;

/**
 * 心率的数据
 */
public class HrStatisticsBean {
    private long time;
    private int max;
    private int min;
    private int avgHr;
    private List<Integer> rates;
    private float targetKcal; //条目消耗热量

    public HrStatisticsBean() {
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through getRates.
     */
    public HrStatisticsBean(long time, int max, int min, int avgHr, List<Integer> rates) {
        this.time = time;
        this.max = max;
        this.min = min;
        this.avgHr = avgHr;
        this.rates = rates;
    }

    public int getAvgHr() {
        return avgHr;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public List<Integer> getRates() {
        return rates;
    }

    public long getTime() {
        return time;
    }

    public void setAvgHr(int avgHr) {
        this.avgHr = avgHr;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setRates(List<Integer> rates) {
        this.rates = rates;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getTargetKcal() {
        return targetKcal;
    }

    public void setTargetKcal(float targetKcal) {
        this.targetKcal = targetKcal;
    }

    @Override
    public String toString() {
        // Prints rates through the list's own toString, so every value in the list appears, or
        // null when the list was never set.
        return "HrStatisticsBean{" +
                "time=" + time +
                ", max=" + max +
                ", min=" + min +
                ", avgHr=" + avgHr +
                ", rates=" + rates +
                ", targetKcal=" + targetKcal +
                '}';
    }
}
