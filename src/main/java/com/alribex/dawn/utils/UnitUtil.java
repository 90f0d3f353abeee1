package com.alribex.dawn.utils;

import java.math.BigDecimal;

public class UnitUtil {

    public static float unitFloat(float data, int dd) {
        // BigDecimal(float) takes the exact binary value of the float. Example: 2.675f is really
        // 2.67499995..., so at scale 2 it rounds to 2.67, not 2.68. NaN or infinity throws
        // NumberFormatException.
        BigDecimal bd = new BigDecimal(data);
        return bd.setScale(dd, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static float unitFloat(String data, int dd) {
        // A null string or non-numeric text throws here before any rounding.
        float dt = Float.parseFloat(data);
        BigDecimal bd = new BigDecimal(dt);
        return bd.setScale(dd, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static String unitString(float data) {
        BigDecimal bd = new BigDecimal(data);
        // Always one decimal place. Example: 1.45f is really 1.45000005 and gives "1.5".
        float dd = bd.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return String.valueOf(dd);
    }

    public static String unitString(String data) {
        float dt = Float.parseFloat(data);
        BigDecimal bd = new BigDecimal(dt);
        float dd = bd.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return String.valueOf(dd);
    }

    public static String unitString(float data, int dd) {
        BigDecimal bd = new BigDecimal(data);
        float dataUnit = bd.setScale(dd, BigDecimal.ROUND_HALF_UP).floatValue();
        return String.valueOf(dataUnit);
    }

    public static String unitString(String data, int dd) {
        float dt = Float.parseFloat(data);
        BigDecimal bd = new BigDecimal(dt);
        float dataUnit = bd.setScale(dd, BigDecimal.ROUND_HALF_UP).floatValue();
        return String.valueOf(dataUnit);
    }

}
