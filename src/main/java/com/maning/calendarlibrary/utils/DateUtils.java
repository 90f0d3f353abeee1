/*
 * Decides whether a millisecond timestamp falls on the current calendar day by comparing year and
 * then day-of-year, both in the default time zone and locale.
 */
package com.maning.calendarlibrary.utils;

import java.util.Calendar;

public class DateUtils {


    /**
     * 判断这个时间是不是今天
     */
    public static boolean isToday(Long timeStamp) {

        Calendar nowCalendar = Calendar.getInstance();

        Calendar targetCalendar = Calendar.getInstance();
        // A null timeStamp throws NullPointerException here when it is unboxed.
        targetCalendar.setTimeInMillis(timeStamp);

        //首先targetCalendar的年=nowCalendar的年
        if (targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            // With the same year, only an equal day-of-year counts; a timestamp from yesterday
            // differs by 1 and yields false.
            return nowCalendar.get(Calendar.DAY_OF_YEAR) - targetCalendar.get(Calendar.DAY_OF_YEAR) == 0;
        }
        return false;
    }

}
