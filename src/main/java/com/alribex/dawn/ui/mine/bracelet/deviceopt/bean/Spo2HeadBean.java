/*
 * Groups a date, an average value and a list of Spo2StatisticsBean entries with a fullHour flag,
 * as a mutable holder with plain accessors.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import java.util.List;

public class Spo2HeadBean {

    private String date;
    /**
     * Stored as given; it is not computed from the entries in spo2s.
     */
    private int avgSpo2;
    /**
     * The getter returns and the setter keeps this same list reference, so changes made through
     * either side show in the bean; it is null until set.
     */
    private List<Spo2StatisticsBean> spo2s;
    private boolean fullHour;

    public int getAvgSpo2() {
        return avgSpo2;
    }

    public String getDate() {
        return date;
    }

    public List<Spo2StatisticsBean> getSpo2s() {
        return spo2s;
    }

    public boolean isFullHour() {
        return fullHour;
    }

    public void setAvgSpo2(int avgSpo2) {
        this.avgSpo2 = avgSpo2;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFullHour(boolean fullHour) {
        this.fullHour = fullHour;
    }

    public void setSpo2s(List<Spo2StatisticsBean> spo2s) {
        this.spo2s = spo2s;
    }

    @Override
    public String toString() {
        // Embeds the list's own toString, so each entry prints in full through
        // Spo2StatisticsBean.toString.
        return "Spo2HeadBean{" +
                "date='" + date + '\'' +
                ", avgSpo2=" + avgSpo2 +
                ", spo2s=" + spo2s +
                ", fullHour=" + fullHour +
                '}';
    }
}
