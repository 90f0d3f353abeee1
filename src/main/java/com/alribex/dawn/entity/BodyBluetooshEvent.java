package com.alribex.dawn.entity;

/**
 * Posted on the EventBus by the body-fat screens: code 100 carries the scale's connection state, name and
 * address; code 101 tells that the family members changed.
 */
public class BodyBluetooshEvent {
    private int code;
    private boolean status;
    private String deviceName;
    private String msc;

    public BodyBluetooshEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMsc() {
        return msc;
    }

    public void setMsc(String msc) {
        this.msc = msc;
    }
}
