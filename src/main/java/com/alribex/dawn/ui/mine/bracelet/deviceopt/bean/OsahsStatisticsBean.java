/*
 * Holds one apnea record: a long time, a total count, a level and a list of long values. With no
 * explicit constructor, counts start at zero and the list starts null.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import java.util.List;

/**
 * 呼吸暂停
 */
public class OsahsStatisticsBean {
    private long time;
    /**
     * Nothing here derives this count from apneas. setSumApnea and setApneas are independent, so
     * the two can disagree.
     */
    private int sumApnea;//呼吸暂停总次数
    private int level;
    private List<Long> apneas;


    public List<Long> getApneas() {
        return apneas;
    }

    public int getLevel() {
        return level;
    }

    public int getSumApnea() {
        return sumApnea;
    }

    public long getTime() {
        return time;
    }

    public void setApneas(List<Long> apneas) {
        this.apneas = apneas;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSumApnea(int sumApnea) {
        this.sumApnea = sumApnea;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "OsahsStatisticsBean{" +
                "time=" + time +
                ", sumApnea=" + sumApnea +
                ", level=" + level +
                ", apneas=" + apneas +
                '}';
    }
}
