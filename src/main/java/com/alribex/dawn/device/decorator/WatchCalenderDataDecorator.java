/*
 * Marks calendar days that have stored data of one chosen kind. The type code picks which WatchDao
 * query shouldDecorate runs for a day, and every day it accepts gets the same outlined circle
 * background from decorate.
 */
package com.alribex.dawn.device.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.device.db.BpData;
import com.alribex.dawn.device.db.TempData;
import com.alribex.dawn.device.db.WatchDao;
import com.alribex.dawn.device.dialog.WatchCalenderDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.List;

/**
 * 有数据日期修饰类
 */
public class WatchCalenderDataDecorator implements DayViewDecorator{
    /**
     * Loaded once in the constructor and shared by every decorated day.
     */
    private Drawable dataDrawable;
    /**
     * Compared against WatchCalenderDialog's type constants; an unmatched value decorates nothing.
     */
    private int watchData;

    public WatchCalenderDataDecorator(Context context, int watchData) {
        this.dataDrawable = ContextCompat.getDrawable(context,R.drawable.shape_circle_stroke_32a57c_1pt_solid_white);
        this.watchData = watchData;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        if(watchData==WatchCalenderDialog.WATCH_DATA_SPORT){//步数
            // getMonth() + 1 turns the calendar's month index into the month the stored rows use,
            // so index 0 queries month 1. The Context comes from DawnApp, not from the
            // constructor's argument.
            return WatchDao.hasSportByDay(DawnApp.getContext(),day.getYear(),day.getMonth() + 1,day.getDay());
        }else if(watchData==WatchCalenderDialog.WATCH_DATA_HP){//心率
            return WatchDao.hasHrByDay(DawnApp.getContext(),day.getYear(), day.getMonth() + 1, day.getDay());
        }else if(watchData==WatchCalenderDialog.WATCH_DATA_SLEEP){//睡眠
            return WatchDao.hasSleepByDay(DawnApp.getContext(),day.getYear(), day.getMonth() + 1, day.getDay());
        }else if(watchData==WatchCalenderDialog.WATCH_TEMP){//额温
            List<TempData> tempDataList = WatchDao.getTempByDay(day.getYear(), day.getMonth() + 1, day.getDay());
            // LitePal results are tested for null and emptiness, while the greenDAO branches above
            // get a boolean directly.
            return tempDataList!=null&&tempDataList.size()!=0;
        }else if(watchData==WatchCalenderDialog.WATCH_BP){//血压
            List<BpData> bpDataList = WatchDao.getBpByDay(day.getYear(), day.getMonth() + 1, day.getDay());
            return bpDataList!=null&&bpDataList.size()!=0;
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(dataDrawable);
    }
}
