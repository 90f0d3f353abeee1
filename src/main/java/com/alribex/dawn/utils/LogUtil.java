package com.alribex.dawn.utils;

import android.util.Log;

/**
 * 功能:Log工具类
 */
public class LogUtil {
    public static final String TAG = "LogUtil";

    public static void e(String log) {
        Log.e(TAG, String.valueOf(log));
    }

    public static void i(String log) {
        Log.i(TAG, String.valueOf(log));
    }

    public static void d(String log) {
        Log.d(TAG, String.valueOf(log));
    }

    public static void d(String tag, String log) {
        Log.d(tag, String.valueOf(log));
    }
}
