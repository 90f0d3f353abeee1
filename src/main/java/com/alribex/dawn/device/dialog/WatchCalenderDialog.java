/*
 * Shows a centered popup with a month calendar that marks a given day and, through a second
 * decorator, the days for one watch data type, and lets the user pick a date no later than the
 * device's current day. The constructor only stores its arguments, and onCreate reads them to
 * build the decorators. A valid pick is passed to the listener and closes the popup, while a
 * future date shows a toast and leaves it open.
 */
package com.alribex.dawn.device.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.device.decorator.WatchCalenderDataDecorator;
import com.alribex.dawn.device.decorator.WatchCalenderTodayDecorator;
import com.lxj.xpopup.core.CenterPopupView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;

public class WatchCalenderDialog extends CenterPopupView {
    public static final int WATCH_DATA_SPORT = 0;  //手环上的运动数据
    public static final int WATCH_DATA_HP = 1; //手环上的心率
    public static final int WATCH_DATA_SLEEP = 2; //手环上的睡眠数据
    public static final int WATCH_TEMP = 3; //手环上的体温
    public static final int WATCH_BP = 4; //手环上的血压

    private MaterialCalendarView calender;
    private int year;
    private int month;
    private int day;
    /**
     * Holds the watchType argument, one of the constants above, and is used only to build the data
     * decorator.
     */
    private int watchData;
    private OnDateSelectedListener listener;

    public void setOnDateChangedListener(OnDateSelectedListener onDateSelectedListener) {
        // The listener is read when a date is tapped, not in onCreate, so setting it any time
        // before the tap still takes effect; null is allowed and just skips the callback.
        listener = onDateSelectedListener;
    }

    public WatchCalenderDialog(Context context, int watchType, int year, int month, int day) {
        super(context);
        this.watchData = watchType;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_watch_calender;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        calender = (MaterialCalendarView) findViewById(R.id.calender);
        calender.addDecorators(new WatchCalenderTodayDecorator(getContext(), year, month, day),
                new WatchCalenderDataDecorator(getContext(), watchData));
        calender.setSelectionColor(ContextCompat.getColor(getContext(), R.color.ce6f9f1));
        calender.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                Calendar calendar = Calendar.getInstance();
                int todayYear = calendar.get(Calendar.YEAR);
                int todayMonth = calendar.get(Calendar.MONTH) + 1;
                // Both sides add 1 to their month, so the check below compares them on the same
                // base; if today is the 10th, the 10th of this month passes and the 11th is
                // rejected.
                int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
                // 只允许选择今天及之前的日期
                if (date.getYear() < todayYear ||
                        (date.getYear() == todayYear && (date.getMonth() + 1 < todayMonth ||
                                (date.getMonth() + 1 == todayMonth && date.getDay() <= todayDay)))) {
                    if (listener != null) {
                        listener.onDateSelected(widget, date, selected);
                    }
                    dismiss();
                } else {
                    ToastUtils.showShort("日期不能超过今天噢");
                }
            }
        });
    }
}
