/*
 * Groups a date string with the HrvStatisticsBean records listed under it. Both fields start null
 * and change only through the setters.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import java.util.List;

/**
 * 表头bean
 */
public class HrvHeadBean {
    private String date;
    private List<HrvStatisticsBean> hrvs;


    public String getDate() {
        return date;
    }

    public List<HrvStatisticsBean> getHrvs() {
        return hrvs;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHrvs(List<HrvStatisticsBean> hrvs) {
        this.hrvs = hrvs;
    }

    @Override
    public String toString() {
        // Each record in hrvs prints through its own toString, so the output grows with the list.
        return "HrvHeadBean{" +
                "date='" + date + '\'' +
                ", hrvs=" + hrvs +
                '}';
    }
}
