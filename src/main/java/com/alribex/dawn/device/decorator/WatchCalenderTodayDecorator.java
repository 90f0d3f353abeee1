/*
 * Gives one fixed date, set at construction, a filled circle background whether or not it has
 * data.
 */
package com.alribex.dawn.device.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.alribex.dawn.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * 今天日期修饰类
 */
public class WatchCalenderTodayDecorator implements DayViewDecorator{
    private Drawable dataDrawable;
    private int year;
    private int month;
    private int day;

    /**
     * month is 1-based because shouldDecorate compares it with getMonth() + 1. Passing a calendar
     * month index here would mark a day one month off.
     */
    public WatchCalenderTodayDecorator(Context context, int year, int month, int day) {
        this.dataDrawable = ContextCompat.getDrawable(context,R.drawable.shape_circle_solid_ce6f9f1);
        this.year=year;
        this.month=month;
        this.day=day;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return day.getYear()==year
                &&day.getMonth() + 1==month
                &&day.getDay()==this.day;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Every matching day shares the one drawable loaded in the constructor.
        view.setBackgroundDrawable(dataDrawable);
    }
}
