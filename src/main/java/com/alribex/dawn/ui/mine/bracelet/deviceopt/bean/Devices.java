/*
 * Describes a bracelet found during a scan: its connection state, its name, mac and rssi as
 * strings, a device number and a devFm string. The four-argument constructor sets only the first
 * four fields, so devNum and devFm change only through their setters or the Parcel constructor. It
 * is Parcelable, and writeToParcel and the Parcel constructor share one field order that differs
 * from the declaration order.
 */
package com.alribex.dawn.ui.mine.bracelet.deviceopt.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索到的手环的信息
 */
public class Devices implements Parcelable {

    /**
     * 连接状态
     */
    private boolean isConnect = false;

    /**
     * 名称
     */
    private String name = "";

    /**
     * mac地址
     */
    private String mac = "";

    /**
     * rssi值
     */
    private String rssi = "";

    /**
     * Starts at 0, and neither public constructor sets it.
     */
    private int devNum = 0;

    /**
     * Passing null for any String replaces its empty-string default with null.
     */
    public Devices(boolean isConnect, String name, String mac, String rssi) {
        this.isConnect = isConnect;
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
    }

    public Devices() {
    }

    public String getDevFm() {
        return devFm;
    }

    public int getDevNum() {
        return devNum;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getRssi() {
        return rssi;
    }

    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean connect) {
        isConnect = connect;
    }

    public void setDevFm(String devFm) {
        this.devFm = devFm;
    }

    public void setDevNum(int devNum) {
        this.devNum = devNum;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    /**
     * Although it is declared after the methods, this initialiser runs before any constructor
     * body, so the no-argument constructor leaves devFm as an empty string.
     */
    private String devFm = "";

    @Override
    public String toString() {
        return "Devices{" +
                "isConnect=" + isConnect +
                ", name='" + name + '\'' +
                ", mac='" + mac + '\'' +
                ", rssi='" + rssi + '\'' +
                ", devNum=" + devNum +
                ", devFm='" + devFm + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is devFm, devNum, isConnect, mac, name, rssi, and the Parcel constructor
        // must read the same sequence.
        dest.writeString(this.devFm);
        dest.writeInt(this.devNum);
        // The boolean travels as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isConnect ? (byte) 1 : (byte) 0);
        dest.writeString(this.mac);
        dest.writeString(this.name);
        dest.writeString(this.rssi);
    }

    /**
     * Mirrors writeToParcel. If a null String was written, readString returns null here, so fields
     * can end up null despite their empty-string defaults.
     */
    protected Devices(Parcel in) {
        this.devFm = in.readString();
        this.devNum = in.readInt();
        this.isConnect = in.readByte() != 0;
        this.mac = in.readString();
        this.name = in.readString();
        this.rssi = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild Devices from a Parcel and to
     * allocate typed arrays.
     */
    public static final Creator<Devices> CREATOR = new Creator<Devices>() {
        @Override
        public Devices createFromParcel(Parcel source) {
            return new Devices(source);
        }

        @Override
        public Devices[] newArray(int size) {
            return new Devices[size];
        }
    };
}
