/*
 * Turns numeric count strings into short display labels, and formats an integer as a
 * ten-thousandth value with two decimals. formatNum and formatLiveNum run the same steps. They
 * parse the string with BigDecimal, then either cap it at "999+" in live mode or scale it to 万 or
 * 亿 units. The scaled text is then cut to at most one decimal digit. txfloat stands alone and
 * shares no state with the others.
 */
package com.alribex.dawn.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumShow {
    //对数量做单位转换，如讲12000转换成1.2万
    public static String formatNum(String count, Boolean isLive, Context context) {
        StringBuffer formatted = new StringBuffer("");
        String number = count;
        if (isLive == null) {
            isLive = false;
        }
        BigDecimal ten_thousand = new BigDecimal("10000");
        BigDecimal million = new BigDecimal("100000000");
        // Throws NumberFormatException for text that is not a decimal number, and fails on a null
        // count.
        BigDecimal num = new BigDecimal(number);
        BigDecimal divide = new BigDecimal("1000");
        // In live mode the unit logic is skipped: 1000 or more becomes "999+", while 999 returns
        // the caller's original string unchanged.
        if (isLive) {
            if (num.compareTo(divide) == 0 || num.compareTo(divide) == 1) {//当num大于等于1000时  直接显示999+
                return "999+";
            } else {
                return number;
            }
        }

        String unit = "";
        // Values below 10000, negatives included, are appended as they are, and number is cleared
        // so the truncation block below is skipped; e.g. 9876 gives "9876".
        if (num.compareTo(ten_thousand) == -1) {
            formatted.append(num.toString());
            number = "";
        } else if (num.compareTo(ten_thousand) == 0 && num.compareTo(ten_thousand) == 1 || num.compareTo(million) == -1) {
            number = num.divide(ten_thousand).toString();
            unit = "万";
        } else if (num.compareTo(million) == 0 || num.compareTo(million) == 1) {
            // E.g. 250000000 becomes 2.5, so the label is "2.5亿".
            number = num.divide(million).toString();
            unit = "亿";
        }
        if (!"".equals(number)) {
            // Only the first decimal digit is inspected: 12345 gives 1.2345 with digit 2, so
            // "1.2万"; 10500 gives 1.05 with digit 0, so only the integer part "1万" is kept.
            int point = number.indexOf(".");
            if (point == -1) {
                formatted.append(number);
                formatted.append(unit);
            } else {
                if (!number.substring(point + 1, point + 1 + 1).equals("0")) {
                    formatted.append(number.substring(0, point + 1 + 1));
                    formatted.append(unit);
                } else {
                    formatted.append(number.substring(0, point - 1 + 1));
                    formatted.append(unit);
                }
            }
        }
        if (formatted.length() == 0) {
            return "0";
        }
        return formatted.toString();
    }

    //对数量做单位转换，如讲10000转换成1万
    public static String formatLiveNum(String count, Boolean isLive, Context context) {
        StringBuffer formatted = new StringBuffer("");
        String number = count;
        if (isLive == null) {
            isLive = false;
        }
        BigDecimal ten_thousand = new BigDecimal("10000");
        BigDecimal million = new BigDecimal("100000000");
        BigDecimal num = new BigDecimal(number);
        BigDecimal divide = new BigDecimal("1000");
        if (isLive) {
            if (num.compareTo(divide) == 0 || num.compareTo(divide) == 1) {//当num大于等于1000时  直接显示999+
                return "999+";
            } else {
                return number;
            }
        }

        String unit = "";
        if (num.compareTo(ten_thousand) == -1) {
            formatted.append(num.toString());
            number = "";
        } else if (num.compareTo(ten_thousand) == 0 && num.compareTo(ten_thousand) == 1 || num.compareTo(million) == -1) {
            number = num.divide(ten_thousand).toString();
            unit = "万";
        } else if (num.compareTo(million) == 0 || num.compareTo(million) == 1) {
            number = num.divide(million).toString();
            unit = "亿";
        }
        if (!"".equals(number)) {
            int point = number.indexOf(".");
            if (point == -1) {
                formatted.append(number);
                formatted.append(unit);
            } else {
                if (!number.substring(point + 1, point + 1 + 1).equals("0")) {
                    formatted.append(number.substring(0, point + 1 + 1));
                    formatted.append(unit);
                } else {
                    formatted.append(number.substring(0, point - 1 + 1));
                    formatted.append(unit);
                }
            }
        }
        if (formatted.length() == 0) {
            return "0";
        }
        return formatted.toString();
    }

    /**
     * Divides by 10000 in float and formats with two decimals, e.g. 15000 gives "1.50" and 0 gives
     * "0.00".
     */
    public static String txfloat(int f){
        DecimalFormat df = new DecimalFormat("0.00");  // 保留两位小数
        return df.format(f/10000.0f);
    }
}
