package com.alribex.dawn.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {

    /** Formats a timestamp in seconds (as text) with the given pattern. */
    public static String timesMonDay(String seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000L));
    }

    /** Formats a timestamp in milliseconds with the given pattern. */
    public static String getDateToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Parses a date text with the given pattern. */
    public static Date getDate(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
    }

    /** Re-formats a date text from one pattern to another; the text itself when it does not match. */
    public static String timeToTimes(String date, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(getDate(date, fromPattern));
        } catch (ParseException e) {
            return date;
        }
    }

    /** Whether a timestamp in milliseconds falls on today's date. */
    public static boolean isToday(long millis) {
        return getDateToString(millis, "yyyy-MM-dd").equals(getDateToString(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    /** Last-update time kept as milliseconds text, e.g. "03-21 14:05". */
    public static String getPlayTime(String millis) {
        return getDateToString(Long.parseLong(millis), "MM-dd HH:mm");
    }

    /** Timestamp in milliseconds (as text) as "yyyy-MM-dd HH:mm:ss". */
    public static String stampToDate(String millis) {
        return getDateToString(Long.parseLong(millis), "yyyy-MM-dd HH:mm:ss");
    }

    /** Seconds timestamp as "MM月dd日". */
    public static String toYueRi(String seconds) {
        return timesMonDay(seconds, "MM月dd日");
    }

    /** Seconds timestamp as "yyyy年MM月dd日". */
    public static String toNianYueRi(String seconds) {
        return timesMonDay(seconds, "yyyy年MM月dd日");
    }

    /** Seconds timestamp as "yyyy-MM-dd". */
    public static String towNian(String seconds) {
        return timesMonDay(seconds, "yyyy-MM-dd");
    }

    /** Seconds timestamp as "MM-dd". */
    public static String towYueTian(String seconds) {
        return timesMonDay(seconds, "MM-dd");
    }

    /** Seconds timestamp as "yyyy-MM-dd HH:mm". */
    public static String toxNian(String seconds) {
        return timesMonDay(seconds, "yyyy-MM-dd HH:mm");
    }

    /** Seconds timestamp as "yyyy-MM-dd HH:mm". */
    public static String getFormatTime(String seconds) {
        return timesMonDay(seconds, "yyyy-MM-dd HH:mm");
    }

    /** Seconds timestamp as "HH:mm". */
    public static String Hourmin(String seconds) {
        return timesMonDay(seconds, "HH:mm");
    }

    /** A length in seconds as "mm:ss", or "HH:mm:ss" from one hour up. */
    public static String secondToTime(long second) {
        long h = second / 3600;
        long m = second % 3600 / 60;
        long s = second % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** A length in seconds as "HH:mm:ss". */
    public static String secondToTimes(long second) {
        return String.format(Locale.US, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /** A length in seconds as "HH'mm''ss", e.g. 3725 gives "01'02''05". */
    public static String secondToTimes2(long second) {
        return String.format(Locale.US, "%02d'%02d''%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /** A pace in seconds per km as "mm'ss''", e.g. 480 gives "08'00''". */
    public static String secondToTimess(long second) {
        return String.format(Locale.US, "%02d'%02d''", second / 60, second % 60);
    }

    /** Whole minutes in a number of seconds. */
    public static long secondToMinutes(long second) {
        return second / 60;
    }

    /** The running session timer in seconds as "HH:mm:ss". */
    public static String getTimes(int second) {
        return secondToTimes(second);
    }

    /** Wheel entries for the year: this year and the next. */
    public static List<String> getTimeYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(year));
        list.add(String.valueOf(year + 1));
        return list;
    }

    /** Wheel entries "01" to "12". */
    public static List<String> getTimeMonth() {
        return numbers(1, 12);
    }

    /** Wheel entries "01" to "31". */
    public static List<String> getTimeDay() {
        return numbers(1, 31);
    }

    /** Wheel entries "00" to "23". */
    public static List<String> getTimeHour() {
        return numbers(0, 23);
    }

    /** Wheel entries "00" to "59". */
    public static List<String> getTimeMinute() {
        return numbers(0, 59);
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }
}
