package com.fenretra.im_lib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DataUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Brings a date to the "yyyy-MM-dd" form that the motion rows store. Digits alone are read as
     * a timestamp, in seconds up to 10 digits and in milliseconds above. Text such as
     * "2021-03-05 08:00:00" keeps its leading day. A value already in day form is returned
     * unchanged, and one that cannot be read is returned as given.
     */
    public static String toDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        if (TextUtils.isDigitsOnly(date)) {
            long time = Long.parseLong(date);
            if (date.length() <= 10) {
                time = time * 1000;
            }
            return format.format(new Date(time));
        }
        try {
            return format.format(format.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
