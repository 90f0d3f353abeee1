/*
 * Plain holder for one date's heart-rate summary: a float average, int minimum and maximum, and
 * the individual readings as a list.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import java.util.List;

public class AvgRateBean {
    private String date;
    private float avgRate;
    private int maxRate;
    private int minRate;
    /**
     * Stored by setRates and returned by getRates as the same list instance, with no copy. Nothing
     * here checks it against the average, minimum or maximum.
     */
    private List<Integer> rates;

    @Override
    public String toString() {
        return "AvgRateBean{" +
                "date='" + date + '\'' +
                ", avgRate=" + avgRate +
                ", maxRate=" + maxRate +
                ", minRate=" + minRate +
                ", rates=" + rates +
                '}';
    }

    public float getAvgRate() {
        return avgRate;
    }

    public String getDate() {
        return date;
    }

    public int getMaxRate() {
        return maxRate;
    }

    public int getMinRate() {
        return minRate;
    }

    public List<Integer> getRates() {
        return rates;
    }

    public void setAvgRate(float avgRate) {
        this.avgRate = avgRate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMaxRate(int maxRate) {
        this.maxRate = maxRate;
    }

    public void setMinRate(int minRate) {
        this.minRate = minRate;
    }

    public void setRates(List<Integer> rates) {
        this.rates = rates;
    }
}
