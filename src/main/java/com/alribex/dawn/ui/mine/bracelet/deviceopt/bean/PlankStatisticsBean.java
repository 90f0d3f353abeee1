/*
 * Holds a long t, a total duration, a highest duration and a list of durations, filled through
 * setters after the no-argument constructor. It has no toString override.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import java.util.List;

/**
 * 平板支撑数据bean
 */
public class PlankStatisticsBean {
    private long t;
    /**
     * Nothing here derives this total or highestDuration from durations. A list [30, 45] yields
     * totals of 75 and 45 only if the caller sets them that way.
     */
    private int totalDuration;
    private int highestDuration;
    private List<Integer> durations;

    public PlankStatisticsBean() {
    }


    public List<Integer> getDurations() {
        return durations;
    }

    public int getHighestDuration() {
        return highestDuration;
    }

    public long getT() {
        return t;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setDurations(List<Integer> durations) {
        this.durations = durations;
    }

    public void setHighestDuration(int highestDuration) {
        this.highestDuration = highestDuration;
    }

    public void setT(long t) {
        this.t = t;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
