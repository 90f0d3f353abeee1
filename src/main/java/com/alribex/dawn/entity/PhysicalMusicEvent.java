package com.alribex.dawn.entity;

public class PhysicalMusicEvent {

    private int code;
    private String address;
    private String temperature;
    private int res;

    public PhysicalMusicEvent(int code){
        this.code = code;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
