/*
 * Holds a timestamp and a total distance as a plain mutable pair, with the timestamp reached
 * through getT and setT.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

public class SportStatisticsBean {
    private long timestamp;
    private float totalDistance;

    public long getT() {
        return timestamp;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public void setT(long t) {
        this.timestamp = t;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }
}
