/*
 * Plain holder that pairs a date string with int low and high blood-pressure values. It has
 * getters, setters and a toString that lists all three.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

public class AvgBpBean {
    /**
     * Kept as a string. No format is enforced here.
     */
    private String date;
    private int lowPressure;
    private int highPressure;

    @Override
    public String toString() {
        return "AvgBpBean{" +
                "date='" + date + '\'' +
                ", lowPressure=" + lowPressure +
                ", highPressure=" + highPressure +
                '}';
    }

    public String getDate() {
        return date;
    }

    public int getHighPressure() {
        return highPressure;
    }

    public int getLowPressure() {
        return lowPressure;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHighPressure(int highPressure) {
        this.highPressure = highPressure;
    }

    public void setLowPressure(int lowPressure) {
        this.lowPressure = lowPressure;
    }
}
