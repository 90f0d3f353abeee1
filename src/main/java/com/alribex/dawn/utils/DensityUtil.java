package com.alribex.dawn.utils;

import android.content.Context;
import android.graphics.Paint;

/**
 * Unit conversions with the display metrics of the given context.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Width in pixels of text drawn at 14sp.
     */
    public static int calculateStrWidth(Context context, String text) {
        Paint paint = new Paint();
        paint.setTextSize(sp2px(context, 14));
        return (int) paint.measureText(text);
    }
}
