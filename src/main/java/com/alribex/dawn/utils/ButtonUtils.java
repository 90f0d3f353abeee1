package com.alribex.dawn.utils;

/**
 * Guards against double taps: a second tap on the same view within the interval is reported as
 * fast.
 */
public class ButtonUtils {
    private static final long DEFAULT_INTERVAL = 1000;
    private static long lastClickTime;
    private static int lastViewId = -1;

    public static boolean isFastDoubleClick(int viewId) {
        return isFastDoubleClick(viewId, DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick(int viewId, long interval) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && now - lastClickTime < interval;
        lastViewId = viewId;
        lastClickTime = now;
        return fast;
    }
}
