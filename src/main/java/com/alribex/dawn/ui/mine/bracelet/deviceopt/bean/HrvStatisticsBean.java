/*
 * Holds one HRV record: a long time, max, min and average values, a list of values and an int
 * index. The five-argument constructor does not take index, so index stays 0 until setIndex runs.
 * The no-argument constructor leaves every field at its default, with hrvs null.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import java.util.List;

/**
 * 自身数据
 */
public class HrvStatisticsBean {
    private long time;
    private int max;
    private int min;
    private int avgHrv;
    private List<Integer> hrvs;
    /**
     * Set by neither constructor; only setIndex changes it from 0.
     */
    private int index;

    public HrvStatisticsBean() {
    }

    /**
     * Keeps the caller's list reference for hrvs rather than a copy.
     */
    public HrvStatisticsBean(long time, int max, int min, int avgHrv, List<Integer> hrvs) {
        this.time = time;
        this.max = max;
        this.min = min;
        this.avgHrv = avgHrv;
        this.hrvs = hrvs;
    }

    public int getAvgHrv() {
        return avgHrv;
    }

    public List<Integer> getHrvs() {
        return hrvs;
    }

    public int getIndex() {
        return index;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public long getTime() {
        return time;
    }

    public void setAvgHrv(int avgHrv) {
        this.avgHrv = avgHrv;
    }

    public void setHrvs(List<Integer> hrvs) {
        this.hrvs = hrvs;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "HrvStatisticsBean{" +
                "time=" + time +
                ", max=" + max +
                ", min=" + min +
                ", avgHrv=" + avgHrv +
                ", hrvs=" + hrvs +
                ", index=" + index +
                '}';
    }
}
