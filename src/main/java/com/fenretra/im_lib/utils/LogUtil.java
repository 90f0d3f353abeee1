/*
 * Wraps android.util.Log behind the isDebug switch: w, e and the one-argument i log under the
 * fixed TAG, while d uses the caller's tag and turns the value into a trimmed string first.
 */
package com.fenretra.im_lib.utils;

import android.util.Log;

/**
 * 功能:Log工具类
 */
public class LogUtil {

    /**
     * A compile-time constant checked by every method here that has a body; setting it to false
     * silences them all.
     */
    public static final boolean isDebug = true;
    public static final String TAG = "LogUtil";

    public static void w(String log) {
        if (isDebug) {
            Log.w(TAG, log);
        }
    }

    public static void e(String log) {
        if (isDebug) {
            Log.e(TAG, log);
        }
    }

    public static void i(Object log) {
        if (isDebug) {
            Log.i(TAG, "i日志：" + String.valueOf(log).trim());
        }
    }

    public static void i(String tag, Object log) {
    }

    public static void d(String tag, Object log) {
        if (isDebug) {
            Log.d(tag, "" + String.valueOf(log).trim());
        }
    }

    public static void i_json(String json) {
    }
}
