package com.alribex.dawn.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** A "yyyy-MM-dd" date as milliseconds at its start of day; 0 when it does not parse. */
    public static long getDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The day offset days after a "yyyy-MM-dd" date, as "MM-dd"; "" when the date does not parse. */
    public static String getMonthDay(String beginDate, int offset) {
        long begin = getDate(beginDate);
        if (begin == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(begin);
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return formatMd(calendar.getTimeInMillis());
    }

    /** Number of days in the month of a "yyyy-MM-dd" date; 30 when it does not parse. */
    public static int getDayCountOfMonth(String date) {
        long millis = getDate(date);
        if (millis == 0) {
            return 30;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getTodayDate() {
        return toDate(System.currentTimeMillis());
    }

    /** Today as "MM月dd日". */
    public static String getTodayMD3() {
        return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date());
    }

    /** The current time in milliseconds. */
    public static long getCurTime() {
        return System.currentTimeMillis();
    }

    /** Milliseconds as "yyyy-MM-dd". */
    public static String toDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** Milliseconds as "yyyy-MM-dd HH:mm". */
    public static String toTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** Milliseconds as "MM-dd". */
    public static String formatMd(long millis) {
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** Milliseconds as "HH:mm". */
    public static String formatHm(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** Milliseconds as "HH:mm:ss". */
    public static String formatHms(long millis) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
