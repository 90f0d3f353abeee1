package com.alribex.dawn.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FloatUtil {

    /**
     * 保留一位小数
     */
    public static float parser1(float src) {
        // Uses the float's shortest decimal string, so 1.3f truncates to 1.3.
        return new BigDecimal(Float.toString(src)).setScale(1, RoundingMode.DOWN).floatValue();
    }

    /**
     * 保留一位小数, 进行四舍五入
     */
    public static float parser1Round(float src) {
        return new BigDecimal(Float.toString(src)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 保留2位小数
     */
    public static float parser2(float src) {
        // Uses the float's shortest decimal string, so 1.29f truncates to 1.29.
        return new BigDecimal(Float.toString(src)).setScale(2, RoundingMode.DOWN).floatValue();
    }

    /**
     * 保留2位小数, 进行四舍五入
     */
    public static float parser2Round(float src) {
        return new BigDecimal(Float.toString(src)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }


    /**
     * 1.1 String 转 Flaot  2.转后处理 0.00 -> 0 ;1.30-> 1.3; 1.3231->1.32; 1.99->1.99
     */
    public static String getFloatValue(String src) {

        Float value = Float.valueOf(src);
        // The fraction in hundredths: 1.30 gives 30, so "%.1f" prints "1.3". 1.999 rounds to
        // 100, so "%.0f" prints "2". 2.0 gives 0, so it prints "2".
        int hundredths = Math.round((value - value.intValue()) * 100.0F);
        String result;
        if (hundredths % 100 == 0) {
            result = String.format("%.0f", value);
        } else if (hundredths % 10 == 0) {
            result = String.format("%.1f", value);
        } else {
            result = String.format("%.2f", value);
        }

        return result;
    }


    public static String getParser1Round(String src) {
        Float value = Float.valueOf(src);
        float rounded = parser1Round(value);
        return String.valueOf(rounded);
    }
}
