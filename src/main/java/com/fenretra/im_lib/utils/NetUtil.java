/*
 * Classifies the device's active connection as an integer code: 0 means none or an unrecognised
 * type, 1 means Wi-Fi, and 2, 3 or 4 describe a mobile link by generation. Mobile subtypes are
 * compared with TelephonyManager constants, and roaming can move a link to the fallback code 2.
 */
package com.fenretra.im_lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * explain:检查当前网络的可用性
 */

/**
 * 如果考虑漫游的情况,还需要添加网络类型与当前运营商的情况
 */
public class NetUtil {
    private static final boolean NETWORK_NONE = false; // 当前网络不可用标识
    private static final boolean NETWORK_AVAILABLE = true; //当前网络可用标识

    public static int getNetStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network, so the
        // method returns 0.
        NetworkInfo networkinfo = manager == null ? null : manager.getActiveNetworkInfo();
        if (networkinfo == null) {
            return 0;
        } else {
            int nType = networkinfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                return 1;        ///wifi
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkinfo.getSubtype();
                TelephonyManager mTelephony = (TelephonyManager)
                        context.getSystemService(Context.TELEPHONY_SERVICE);
                // LTE counts as 4 only when the device is not roaming. A roaming LTE link matches
                // none of the later tests and ends at the fallback return of 2.
                boolean isLte = nSubType == TelephonyManager.NETWORK_TYPE_LTE && !mTelephony.isNetworkRoaming();
                if (isLte) {
                    return 4;//    "4G"
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephony.isNetworkRoaming()) {
                    return 3;// "3G"
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                        || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                        || nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !mTelephony.isNetworkRoaming()) {
                    return 2;// "2G"
                }
                // Any mobile subtype that none of the tests above accepts lands here, so a mobile
                // connection never yields 0.
                return 2;
            }
            // Connected types other than Wi-Fi and mobile also return 0, the same as having no
            // connection.
            return 0;
        }
    }
}
