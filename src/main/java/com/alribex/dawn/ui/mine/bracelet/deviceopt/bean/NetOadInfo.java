/*
 * Carries one record of device update information: a device number, a version string, a
 * description text and a flag. The only constructor takes all four values, so each instance starts
 * fully filled. The setters can replace any value later.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

/**
 * 网络oad数据
 */
public class NetOadInfo {
    /**
     * The fields have package access, so other classes in this package can read and change them
     * directly without going through the setters.
     */
    int deviceNumber;//设备的编号
    String deviceVersion;//设备版本
    String des;//更新信息
    boolean netIsNew;//网络上设备的版本是否更新了

    public NetOadInfo(int deviceNumber, String deviceVersion, String des, boolean netIsNew) {
        this.deviceNumber = deviceNumber;
        this.deviceVersion = deviceVersion;
        this.des = des;
        this.netIsNew = netIsNew;
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(int deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isNetIsNew() {
        return netIsNew;
    }

    public void setNetIsNew(boolean netIsNew) {
        this.netIsNew = netIsNew;
    }

    @Override
    public String toString() {
        // Wraps the two strings in single quotes, so a null version or description prints as
        // 'null'.
        return "NetOadInfo{" +
                "deviceNumber=" + deviceNumber +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", des='" + des + '\'' +
                ", netIsNew=" + netIsNew +
                '}';
    }
}
