/*
 * Holds one dated summary of sleep amounts as five ints and a date string, set and read through
 * plain accessors with no checks or calculation.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

public class SleepShortBean {

    private int awakeSleep;
    /**
     * date is kept as the given text; nothing here parses or validates it, and toString prints it
     * quoted, as 'null' when unset.
     */
    private String date;
    private int deepSleep;
    private int eyeMoveSleep;
    private int lowSleep;
    /**
     * totalSleep is set on its own; nothing here computes it from the deep, low, eyeMove and awake
     * values or checks that it matches their sum.
     */
    private int totalSleep;

    public int getAwakeSleep() {
        return awakeSleep;
    }

    public String getDate() {
        return date;
    }

    public int getDeepSleep() {
        return deepSleep;
    }

    public int getEyeMoveSleep() {
        return eyeMoveSleep;
    }

    public int getLowSleep() {
        return lowSleep;
    }

    public int getTotalSleep() {
        return totalSleep;
    }

    public void setAwakeSleep(int awakeSleep) {
        this.awakeSleep = awakeSleep;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public void setEyeMoveSleep(int eyeMoveSleep) {
        this.eyeMoveSleep = eyeMoveSleep;
    }

    public void setLowSleep(int lowSleep) {
        this.lowSleep = lowSleep;
    }

    public void setTotalSleep(int totalSleep) {
        this.totalSleep = totalSleep;
    }

    @Override
    public String toString() {
        return "SleepShortBean{" +
                "date='" + date + '\'' +
                ", totalSleep=" + totalSleep +
                ", deepSleep=" + deepSleep +
                ", lowSleep=" + lowSleep +
                ", eyeMoveSleep=" + eyeMoveSleep +
                ", awakeSleep=" + awakeSleep +
                '}';
    }
}
