/*
 * Static helpers that round, multiply or divide doubles through BigDecimal and return plain
 * numbers.
 */
package com.alribex.dawn.mall.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtils {
    //除不尽的向上取整  1.0 1向上取整   1.2取2
    public static double roundUp(double d) {
        BigDecimal bigDecimal = new BigDecimal(d);
        // ROUND_UP moves away from zero at one decimal place: 1.23 gives 1.3, and -1.23 gives
        // -1.3.
        BigDecimal bigDecimal1 = bigDecimal.setScale(1, BigDecimal.ROUND_UP);
        return bigDecimal1.doubleValue();
    }

    public static double roundUp(double d, int valueNumber) {//保留小数
        BigDecimal bigDecimal = new BigDecimal(d);
        // valueNumber sets the number of decimal places, with the same away-from-zero rounding, so
        // 1.231 with 2 gives 1.24.
        BigDecimal bigDecimal1 = bigDecimal.setScale(valueNumber, BigDecimal.ROUND_UP);
        return bigDecimal1.doubleValue();
    }



    //0舍1入(四舍五入）
    public static double roundHalfUp(double d) {
        BigDecimal bigDecimal = new BigDecimal(d);
        BigDecimal bigDecimal1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bigDecimal1.doubleValue();
    }

    public static double roundHalfUp(double d, int valueNumber) {//保留小数
        BigDecimal bigDecimal = new BigDecimal(d);
        BigDecimal bigDecimal1 = bigDecimal.setScale(valueNumber, BigDecimal.ROUND_HALF_UP);
        return bigDecimal1.doubleValue();
    }

    //乘法取整
    public static int multiply2Int(double multiplicand, double multiplier) {
        BigDecimal decimalMultiplicand = new BigDecimal(multiplicand);
        BigDecimal decimalMultiplier = new BigDecimal(multiplier);
        BigDecimal product = decimalMultiplicand.multiply(decimalMultiplier);
        // The product is rounded half-up to one decimal, then intValue drops the fraction: 2.5
        // times 3 is 7.5, which yields 7.
        BigDecimal bigDecimal1 = product.setScale(1, BigDecimal.ROUND_HALF_UP);//四舍五入保留一位小数
        return bigDecimal1.intValue();
    }


    public static double divide(double dividend, double divisor) {
        BigDecimal decimal = new BigDecimal("0.00");
        BigDecimal decimal1 = new BigDecimal(divisor);
        // A divisor equal to 0.0 or -0.0 skips the division and returns 0.0 instead of throwing.
        if (decimal.doubleValue() != decimal1.doubleValue()) {//如果默认值和 除数相同表示不做除法操作 decimal.doubleValue()Double类型
            BigDecimal divideNumber1 = new BigDecimal(dividend);
            BigDecimal divideNumber2 = new BigDecimal(divisor);
            // Ten decimal places, cut toward zero, bound an otherwise endless expansion: 1 divided
            // by 3 gives 0.3333333333.
            BigDecimal divide2 = divideNumber1.divide(divideNumber2, 10, RoundingMode.DOWN);//向下取数
            return divide2.doubleValue();
        } else {
            return decimal.doubleValue();//不做运算 0.00
        }
    }

}
