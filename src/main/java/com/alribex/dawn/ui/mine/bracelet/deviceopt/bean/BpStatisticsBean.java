/*
 * Groups one time value with the maximum, minimum and average of both high and low pressure,
 * stored as six ints with getters, setters and a toString. It computes none of these values
 * itself, so callers must fill every field, and unset fields read as zero.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

/**
 * 血压最大值、最小值、平均值的Bean
 */
public class BpStatisticsBean {
    private long time;
    /**
     * The class does not tie maxHigh and maxLow, or minHigh and minLow, to a single record. Each
     * is set on its own.
     */
    private int maxHigh, maxLow;
    private int minHigh, minLow;
    private int avgHigh, avgLow;

    public int getAvgHigh() {
        return avgHigh;
    }

    public int getAvgLow() {
        return avgLow;
    }

    public int getMaxHigh() {
        return maxHigh;
    }

    public int getMaxLow() {
        return maxLow;
    }

    public int getMinHigh() {
        return minHigh;
    }

    public int getMinLow() {
        return minLow;
    }

    public long getTime() {
        return time;
    }

    public void setAvgHigh(int avgHigh) {
        this.avgHigh = avgHigh;
    }

    public void setAvgLow(int avgLow) {
        this.avgLow = avgLow;
    }

    public void setMaxHigh(int maxHigh) {
        this.maxHigh = maxHigh;
    }

    public void setMaxLow(int maxLow) {
        this.maxLow = maxLow;
    }

    public void setMinHigh(int minHigh) {
        this.minHigh = minHigh;
    }

    public void setMinLow(int minLow) {
        this.minLow = minLow;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "BpStatisticsBean{" +
                "time=" + time +
                ", maxHigh=" + maxHigh +
                ", maxLow=" + maxLow +
                ", minHigh=" + minHigh +
                ", minLow=" + minLow +
                ", avgHigh=" + avgHigh +
                ", avgLow=" + avgLow +
                '}';
    }
}
