/*
 * Holds one timestamped set of SpO2-related statistics as six ints and a long, with plain
 * accessors; instances make up the spo2s list of Spo2HeadBean.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

public class Spo2StatisticsBean {

    /**
     * The only long field; every other value is an int, and all start at 0 on a new instance.
     */
    private long time;
    /**
     * The avg and sum values are stored exactly as set; none is derived from another here, so the
     * caller decides how they were aggregated.
     */
    private int avgSpo2;
    private int sumApnea;
    private int avgCardiacLoad;
    private int sumSport;
    private int avgRespirationRate;
    private int avgHypoxiaTime;

    public int getAvgCardiacLoad() {
        return avgCardiacLoad;
    }

    public int getAvgHypoxiaTime() {
        return avgHypoxiaTime;
    }

    public int getAvgRespirationRate() {
        return avgRespirationRate;
    }

    public int getAvgSpo2() {
        return avgSpo2;
    }

    public int getSumApnea() {
        return sumApnea;
    }

    public int getSumSport() {
        return sumSport;
    }

    public long getTime() {
        return time;
    }

    /**
     * Setters perform no range check, so negative or out-of-range numbers are kept as given.
     */
    public void setAvgCardiacLoad(int avgCardiacLoad) {
        this.avgCardiacLoad = avgCardiacLoad;
    }

    public void setAvgHypoxiaTime(int avgHypoxiaTime) {
        this.avgHypoxiaTime = avgHypoxiaTime;
    }

    public void setAvgRespirationRate(int avgRespirationRate) {
        this.avgRespirationRate = avgRespirationRate;
    }

    public void setAvgSpo2(int avgSpo2) {
        this.avgSpo2 = avgSpo2;
    }

    public void setSumApnea(int sumApnea) {
        this.sumApnea = sumApnea;
    }

    public void setSumSport(int sumSport) {
        this.sumSport = sumSport;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order; Spo2HeadBean.toString relies on this for
        // each list entry.
        return "Spo2StatisticsBean{" +
                "time=" + time +
                ", avgSpo2=" + avgSpo2 +
                ", sumApnea=" + sumApnea +
                ", avgCardiacLoad=" + avgCardiacLoad +
                ", sumSport=" + sumSport +
                ", avgRespirationRate=" + avgRespirationRate +
                ", avgHypoxiaTime=" + avgHypoxiaTime +
                '}';
    }
}
