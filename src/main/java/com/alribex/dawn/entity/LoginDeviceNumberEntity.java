/*
 * Mutable holder for one device number string, null until setDevice_number is called.
 */
package com.alribex.dawn.entity;

//登录设备
public class LoginDeviceNumberEntity {

    private String device_number;

    public String getDevice_number() {
        return device_number;
    }

    public void setDevice_number(String device_number) {
        this.device_number = device_number;
    }
}
