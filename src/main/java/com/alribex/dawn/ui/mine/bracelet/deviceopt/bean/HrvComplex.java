/*
 * Pairs a list of HrvStatisticsBean records with an integer list named rrns. Both start null, and
 * the setters store the given references without copying.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import java.util.ArrayList;
import java.util.List;

public class HrvComplex {
    private List<HrvStatisticsBean> hrvStatisticsBeans;
    /**
     * Declared as ArrayList rather than List, so setRrns accepts only ArrayList instances.
     */
    private ArrayList<Integer> rrns;


    public List<HrvStatisticsBean> getHrvStatisticsBeans() {
        return hrvStatisticsBeans;
    }

    public ArrayList<Integer> getRrns() {
        return rrns;
    }

    public void setHrvStatisticsBeans(List<HrvStatisticsBean> hrvStatisticsBeans) {
        this.hrvStatisticsBeans = hrvStatisticsBeans;
    }

    public void setRrns(ArrayList<Integer> rrns) {
        this.rrns = rrns;
    }

}
