/*
 * Rounds floats, given as numbers or numeric strings, to a chosen number of decimals with HALF_UP,
 * and returns a float or its text. new BigDecimal(float) uses the float's exact binary value, so
 * 2.675f (really 2.67499995…) rounds to 2.67 at scale 2. A string that is not a number makes
 * Float.parseFloat throw.
 */
package com.alribex.dawn.utils;

import java.math.BigDecimal;

public class UnitUtil {

    public static float unitFloat(float data, int scale) {
        BigDecimal bd = new BigDecimal(data);
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static float unitFloat(String data, int scale) {
        float value = Float.parseFloat(data);
        BigDecimal bd = new BigDecimal(value);
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static String unitString(float data) {
        BigDecimal bd = new BigDecimal(data);
        // With scale fixed at 1, 3.25f rounds to 3.3, and String.valueOf prints it as "3.3".
        float rounded = bd.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return String.valueOf(rounded);
    }

    public static String unitString(String data) {
        float value = Float.parseFloat(data);
        BigDecimal bd = new BigDecimal(value);
        float rounded = bd.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return String.valueOf(rounded);
    }

    public static String unitString(float data, int scale) {
        BigDecimal bd = new BigDecimal(data);
        float rounded = bd.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
        return String.valueOf(rounded);
    }

    public static String unitString(String data, int scale) {
        float value = Float.parseFloat(data);
        BigDecimal bd = new BigDecimal(value);
        float rounded = bd.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
        return String.valueOf(rounded);
    }

}
