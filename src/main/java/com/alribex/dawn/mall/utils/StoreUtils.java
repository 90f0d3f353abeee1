/*
 * Formats and parses prices and other doubles for display, mostly by rounding through BigDecimal
 * and passing the result to subZeroAndDot, which strips trailing zeros and a trailing dot. The
 * retailFormatPrice variants build on the half-up round(double, int), and retailFormatOrderPrice
 * appends ".00" when that stripped text is a whole number. The class also holds string codes for
 * payment types.
 */
package com.alribex.dawn.mall.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * <Pre>
 * 功能描述：商城工具类
 * </Pre>
 */
public class StoreUtils {

    public static String PT_ALIPAY = "0";//支付宝
    public static String PT_WX = "1";//微信支付
    public static String PT_YE = "2";//￥支付

    /**
     * 保留两位小数
     */
    public static String withDecimal(double d) {//钱的格式化显示不用考虑除尽的问题
        BigDecimal bigDecimal0 = new BigDecimal(d);
        // The value is turned back into a double, so the text follows Double.toString: 3.14159
        // gives "3.14".
        BigDecimal bigDecimal2 = bigDecimal0.setScale(2, BigDecimal.ROUND_HALF_UP);//四舍五入
        return "" + bigDecimal2.doubleValue();//显示两位小数
    }

    /**
     * 判断是否为0
     */
    public static boolean isZeros(Double d) {
        BigDecimal decimal = new BigDecimal("0.00");
        // d is unboxed here, so it must not be null; only 0.0 and -0.0 compare equal, and 0.001
        // gives false.
        BigDecimal decimal1 = new BigDecimal(d);
        if (decimal.doubleValue() == decimal1.doubleValue()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 格式化成 数字 1.0
     *
     * @param digit  digit 表示保留小数位
     * @param timesUp BigDecimal.ROUND_UP 向上取整
     */
    public static double  round(double d, int digit, int timesUp) {
        // valueOf works from the double's shortest decimal text, so 1.21 is rounded as exactly
        // 1.21; timesUp must be a BigDecimal rounding-mode constant such as ROUND_UP.
        BigDecimal bigDecimal = BigDecimal.valueOf(d);
        bigDecimal = bigDecimal.setScale(digit, timesUp);
        return bigDecimal.doubleValue();
    }

    /**
     * 格式化成 文字 1.0
     */
    public static String formatDoubleSingleBit(double d) {
        //格式化为1位小数  保留整数 1位小数
        DecimalFormat df = new DecimalFormat("#0.0");
        String string = df.format(d);
        // For example, 3.14 formats as "3.1", and 5.0 formats as "5.0", which is then cut to "5".
        return subZeroAndDot(string);
    }



    public static int toInt(@Nullable String str) {
        // Null or empty gives 0; any other text must be a valid integer, or Integer.valueOf throws
        // NumberFormatException.
        if (TextUtils.isEmpty(str)) {
            return 0;
        } else {
            return Integer.valueOf(str);
        }
    }

    public static double parseDouble(@Nullable String str) {
        return TextUtils.isEmpty(str) ? 0 : Double.parseDouble(str);
    }

    /**
     * 格式化 四舍五入
     *
     * @param scale 保留几位小数
     */
    public static double round(double v, int scale) {
        // A negative scale returns 0 without reaching BigDecimal.
        if (scale < 0) {
            return 0;
        }
        BigDecimal decimal = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        //设置精度时，如果没有指定入值范围，也就是roundMode，会出现异常。
        return decimal.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //保留两位小数
    public static String formatDouble(double d) {
        DecimalFormat df = new DecimalFormat("#0.00");
        String string = df.format(d);
        return subZeroAndDot(string);
    }

    //保留五位小数
    public static String formatFourDouble(double d) {
        DecimalFormat df = new DecimalFormat("#0.00000");
        String string = df.format(d);
        return subZeroAndDot(string);
    }


    //去掉多余的0和小数点
    public static String subZeroAndDot(double s) {
        return subZeroAndDot(String.valueOf(s));

    }

    //表示一般商城显示的价格例如 66.00 66  66.50 66.5
    public static String retailFormatPrice(double price) {
        // For example, 66.0 rounds to 66.0 and is shown as "66", while 66.456 gives "66.46".
        double roundedPrice = round(price, 2);
        return subZeroAndDot(roundedPrice);
    }

    public static String retailFormatPrice(double price, int retain) {
        double roundedPrice = round(price, retain);
        return subZeroAndDot(roundedPrice);
    }

    public static String retailFormatPrice(double price, boolean bt) {
        double roundedPrice = round(price, 2);
        // When bt is true the rounded value keeps its Double.toString form, so 66 shows as "66.0".
        if (bt) {
            return String.valueOf(roundedPrice);
        } else {
            return subZeroAndDot(roundedPrice);
        }

    }

    public static String retailFormatPrice(double price, int retain, boolean bt) {
        double roundedPrice = round(price, retain);
        if (bt) {
            return String.valueOf(roundedPrice);
        } else {
            return subZeroAndDot(roundedPrice);
        }

    }

    public static String retailFormatOrderPrice(double price) {
        //如果为整数则加上.00
        if (isInteger((retailFormatPrice(price)))) {
            return retailFormatPrice(price) + ".00";
        } else {
            return retailFormatPrice(price);
        }

    }

    //判断是否为整数
    public static boolean isInteger(String str) {
        // An optional sign followed by any number of digits; because the digits are optional, an
        // empty string or a lone sign also matches.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    public static String subZeroAndDot(int i) {
        return subZeroAndDot(String.valueOf(i));
    }

    public static String subZeroAndDot(String s) {
        try {
            // Only strings with a dot after the first character are trimmed: "66.500" becomes
            // "66.5" and "66.00" becomes "66".
            if (s.indexOf(".") > 0) {
                //正则表达
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null input ends up here through the exception thrown by indexOf and yields an
            // empty string.
            return "";
        }
        return s;
    }

    /**
     * 格式化double  向上取整
     */
    public static String newFormatDoubleData(double data) {
        // If the BigDecimal can't be made (NaN, infinity), the result is "0".
        double value = 0;
        try {
            BigDecimal bigDecimal = BigDecimal.valueOf(data);
            // Rounds away from zero at two places: 1.231 gives 1.24.
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_UP);
            value = bigDecimal.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subZeroAndDot(value);
    }

    //格式化double  四舍五入
    public static String formatDoubleData(double data) {
        double value = 0;
        try {
            BigDecimal bigDecimal = new BigDecimal(data);
            // Unlike newFormatDoubleData, this builds the BigDecimal from the exact binary value
            // and rounds half-up; NaN or infinity fall back to 0, which is shown as "0".
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            value = bigDecimal.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subZeroAndDot(value);
    }


    //格式化double 删除小数点后几位数  向下取整
    public static double formatDeleteDoubleData(double data) {
        double value = 0;
        try {
            BigDecimal bigDecimal = new BigDecimal(data);
            // Cuts toward zero at two places, e.g. 1.239 gives 1.23; NaN or infinity return 0.
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN);
            value = bigDecimal.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }


}
