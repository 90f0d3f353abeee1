package com.alribex.dawn.mall.widget;

import android.content.Context;

/**
 * dp 与 px 的换算。
 */
public class ScreenUtils {

    public static float px2Dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int dp2PxInt(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
