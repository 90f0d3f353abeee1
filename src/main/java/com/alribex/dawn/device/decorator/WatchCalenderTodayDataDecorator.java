/*
 * Highlights one fixed date, given at construction with a 1-based month, but only when that date
 * has stored data of the chosen kind. shouldDecorate compares the date first and only then runs
 * the lookup for that kind, so other days cost no query.
 */
package com.alribex.dawn.device.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.alribex.dawn.R;
import com.alribex.dawn.device.db.WatchDao;
import com.alribex.dawn.device.dialog.WatchCalenderDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.wosmart.ukprotocollibary.model.db.GlobalGreenDAO;

/**
 * 今天有数据修饰类
 */
public class WatchCalenderTodayDataDecorator implements DayViewDecorator{
    /**
     * Loaded once and applied to the single matching day.
     */
    private Drawable drawable;
    private int watchData;
    private int year;
    private int month;
    private int day;

    /**
     * year, month and day name the target date. month must be 1-based since it is compared with
     * getMonth() + 1, e.g. month 3 matches calendar index 2.
     */
    public WatchCalenderTodayDataDecorator(Context context,int watchData,int year, int month, int day) {
        this.drawable = ContextCompat.getDrawable(context, R.drawable.shape_circle_stroke_32a57c_1pt_solid_ce6f9f1);
        this.watchData=watchData;
        this.year=year;
        this.month=month;
        this.day=day;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        if(watchData==WatchCalenderDialog.WATCH_DATA_SPORT){//步数
            // The && chain short-circuits, so the data query runs only after year, month and day
            // all match, and it uses the stored fields rather than the calendar day's.
            return day.getYear() == year && day.getMonth() + 1 == month && day.getDay() == this.day&&
                    GlobalGreenDAO.getInstance().loadSportDataByDate(year, month, this.day).size()!=0;
        }else if(watchData==WatchCalenderDialog.WATCH_DATA_HP){//心率
            return day.getYear() == year && day.getMonth() + 1 == month && day.getDay() == this.day&&
                    GlobalGreenDAO.getInstance().loadHrpDataByDate(year, month, this.day).size()!=0;
        }else if(watchData==WatchCalenderDialog.WATCH_DATA_SLEEP){//睡眠
            return day.getYear() == year && day.getMonth() + 1 == month && day.getDay() == this.day&&
                    GlobalGreenDAO.getInstance().loadSleepDataByDate(year, month, this.day).size()!=0;
        }else if(watchData==WatchCalenderDialog.WATCH_TEMP){//额温
            // Temperature and blood pressure use WatchDao's LitePal queries instead of the
            // greenDAO instance loaders used above.
            return day.getYear() == year
                    && day.getMonth() + 1 == month && day.getDay() == this.day
                    && WatchDao.getTempByDay(year,month,this.day).size()!=0;
        }else if(watchData==WatchCalenderDialog.WATCH_BP){//血压
            return day.getYear() == year
                    && day.getMonth() + 1 == month && day.getDay() == this.day
                    && WatchDao.getBpByDay(year,month,this.day).size()!=0;
        }
        // Any other type code leaves the day undecorated.
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(drawable);
    }
}
