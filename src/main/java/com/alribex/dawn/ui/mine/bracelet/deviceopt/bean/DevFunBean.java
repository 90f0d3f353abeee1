/*
 * Carries one record of a device and what it can measure: a data type, a time t and a date string,
 * the device mac, name and number, a devFunc string, and the devFW and devAPP strings. It is a
 * plain holder. Nothing here parses devFunc or checks that fields are set, so the String fields
 * stay null and devNum and t stay zero until a setter runs.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

/**
 * 设置所有能测的数据
 */
public class DevFunBean {

    private String dataType;
    /**
     * t is a long and datestr is a separate String. The class does not derive one from the other,
     * so callers must keep them consistent.
     */
    private long t;
    /**
     * One declaration covers four String fields, and all of them start as null.
     */
    private String datestr, mac, devFunc, devName;
    private int devNum;
    private String devFW;
    private String devAPP;

    public String getDataType() {
        return dataType;
    }

    public String getDatestr() {
        return datestr;
    }

    public String getDevAPP() {
        return devAPP;
    }

    public String getDevFW() {
        return devFW;
    }

    public String getDevFunc() {
        return devFunc;
    }

    public String getDevName() {
        return devName;
    }

    public int getDevNum() {
        return devNum;
    }

    public String getMac() {
        return mac;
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

    public void setDevAPP(String devAPP) {
        this.devAPP = devAPP;
    }

    public void setDevFW(String devFW) {
        this.devFW = devFW;
    }

    public void setDevFunc(String devFunc) {
        this.devFunc = devFunc;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevNum(int devNum) {
        this.devNum = devNum;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setT(long t) {
        this.t = t;
    }

    @Override
    public String toString() {
        return "DevFunBean{" +
                "dataType='" + dataType + '\'' +
                ", t=" + t +
                ", datestr='" + datestr + '\'' +
                ", mac='" + mac + '\'' +
                ", devFunc='" + devFunc + '\'' +
                ", devName='" + devName + '\'' +
                ", devNum=" + devNum +
                ", devFW='" + devFW + '\'' +
                ", devAPP='" + devAPP + '\'' +
                '}';
    }


}
