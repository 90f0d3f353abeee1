package com.fenretra.im_lib.utils;

import android.os.Build;

import java.util.UUID;

/**
 * 设备标识
 */
public class GetUidUtil {

    /**
     * An id made from the build's board, brand, device, manufacturer, model and product fields.
     * It needs no permission and stays the same for one device model and firmware.
     */
    public static String getUniquePsuedoID() {
        String devIDShort = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        return new UUID(devIDShort.hashCode(), fingerprint.hashCode()).toString();
    }
}
