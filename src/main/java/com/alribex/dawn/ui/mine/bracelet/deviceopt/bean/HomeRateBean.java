/*
 * Holds one heart rate history entry: a data type, a date string, a time t, a span and a heart
 * value, with getters, setters and a toString. Unlike HeartRateBean it is not Parcelable. It does
 * no validation, so span and heartValue accept any int, including zero or negatives.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

/**
 * 心率历史记录Bean
 */
public class HomeRateBean {

    /**
     * Both Strings start as null until their setters run.
     */
    private String dataType, datestr;
    private int span;
    private int heartValue;
    private long t;

    public HomeRateBean() {
    }

    public String getDataType() {
        return dataType;
    }

    public String getDatestr() {
        return datestr;
    }

    public int getHeartValue() {
        return heartValue;
    }

    public int getSpan() {
        return span;
    }

    public long getT() {
        return t;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDatestr(String datestr) {
        this.datestr = datestr;
    }

    public void setHeartValue(int heartValue) {
        this.heartValue = heartValue;
    }

    public void setSpan(int span) {
        this.span = span;
    }

    public void setT(long t) {
        this.t = t;
    }

    @Override
    public String toString() {
        return "HomeRateBean{" +
                "dataType='" + dataType + '\'' +
                ", t=" + t +
                ", datestr='" + datestr + '\'' +
                ", span=" + span +
                ", heartValue=" + heartValue +
                '}';
    }
}
