/*
 * Holds the state for one differential sync: the device mac, the last date as a string, and an int
 * position. It has only getters, setters and a toString. The format of lastDate and the meaning of
 * position are left entirely to its callers.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

/**
 * 差异同步历史记录传到服务器的Bean
 */
public class DifferentialSync {

    private String deviceMac;
    private String lastDate;
    private int position;

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getLastDate() {
        return lastDate;
    }

    public int getPosition() {
        return position;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "DifferentialSync{" +
                "deviceMac='" + deviceMac + '\'' +
                ", lastDate='" + lastDate + '\'' +
                ", position=" + position +
                '}';
    }
}
