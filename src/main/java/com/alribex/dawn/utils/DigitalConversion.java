package com.alribex.dawn.utils;

/**
 * Numbers as Chinese numerals, e.g. 3 → 三, 12 → 十二, 105 → 一百零五.
 */
public class DigitalConversion {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String numberToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + numberToChinese(-number);
        }
        if (number >= 10000) {
            int rest = number % 10000;
            return numberToChinese(number / 10000) + "万" + (rest == 0 ? "" : (rest < 1000 ? DIGITS[0] : "") + numberToChinese(rest));
        }
        StringBuilder out = new StringBuilder();
        String digits = String.valueOf(number);
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (d == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                out.append(DIGITS[0]);
                zero = false;
            }
            // 十二 rather than 一十二 at the head of the number
            if (!(d == 1 && unit == 1 && out.length() == 0)) {
                out.append(DIGITS[d]);
            }
            out.append(UNITS[unit]);
        }
        return out.toString();
    }
}
