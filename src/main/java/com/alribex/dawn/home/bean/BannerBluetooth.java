/*
 * Banner item that carries a Bluetooth device name and MAC but no image URL.
 */
package com.alribex.dawn.home.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

public class BannerBluetooth extends SimpleBannerInfo {
    @Override
    public Object getXBannerUrl() {
        return "";
    }

    public String name;
    public String mac;
}
