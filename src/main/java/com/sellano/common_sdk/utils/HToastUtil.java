/*
 * Static toast helpers: short toasts take text or a string resource id, and long toasts take text
 * only.
 */
package com.sellano.common_sdk.utils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 将工具类转寄给 ToastUtils
 */
public class HToastUtil {
    public static void showShort(final CharSequence text) {
        ToastUtils.showShort(text);
    }


    public static void showShort(final int resId) {
        ToastUtils.showShort(resId);
    }


    public static void showLong(final CharSequence text) {
        ToastUtils.showLong(text);
    }
}
