package com.sellano.common_sdk.utils;

import android.content.Context;

/**
 * Converts dp to pixels for the context's screen density.
 */
public class SizeUtils {
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
