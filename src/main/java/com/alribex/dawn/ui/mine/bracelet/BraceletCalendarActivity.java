/*
 * Shows a vertical month calendar titled 日历 and lets the user pick a day. A tap on a day not later
 * than DateUtil.getCurTime() is posted on the default EventBus as a BraceletDateEvent, and the
 * screen closes. Callers open it through start, and the left title-bar button closes it without
 * sending a date.
 */
package com.alribex.dawn.ui.mine.bracelet;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.ui.mine.bracelet.entity.BraceletDateEvent;
import com.alribex.dawn.utils.DateUtil;
import com.maning.calendarlibrary.MNCalendarVertical;
import com.maning.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;
import com.sellano.common_sdk.base.BaseMvpActivity;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class BraceletCalendarActivity extends BaseMvpActivity {
    @BindView(R.id.mnCalendarVertical)
    MNCalendarVertical mnCalendarVertical;
    @BindView(R.id.titlebar_title)
     TextView titlebarTitle;

    //开始界面（启动此 Activity）
    public  static void start(Context context) {
        Intent intent = new Intent(context, BraceletCalendarActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bracelet_calendar;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onLoadFail(String msg) {

    }

    /**
     * The left title-bar layout acts as back and finishes without posting any event.
     */
    @OnClick(R.id.left_layout)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void createView() {
        titlebarTitle.setText("日历");
        Calendar calendar = Calendar.getInstance();
        int m = calendar.get(Calendar.MONTH);// 0-11
        // Calendar.MONTH is zero-based, so m+1 is the month as 1 to 12; in April m is 3, so the
        // month count passed is 4.
        MNCalendarVerticalConfig calendarVerticalConfig = new MNCalendarVerticalConfig.Builder()
                .setMnCalendar_showLunar(false)
                .setMnCalendar_titleFormat("yyyy年MM月")
                .setMnCalendar_colorWeek("#999999")
                .setMnCalendar_colorTitle("#999999")
                .setMnCalendar_countMonth(m+1)
                .build();
        mnCalendarVertical.setConfig(calendarVerticalConfig,"2");

        mnCalendarVertical.setOnCalendarItemClickListener(new OnCalendarItemClickListener() {
            @Override
            public void onClick(Date date) {
                // Both sides are compared in milliseconds, and a later day is ignored with the
                // screen left open. Only a day at or before the current time is delivered, as
                // Date.getTime() epoch milliseconds.
                long time = date.getTime();
                if (time <= DateUtil.getCurTime()) {
                    EventBus.getDefault().post(new BraceletDateEvent(time));
                    finish();
                }

            }

            @Override
            public void onLongClick(Date date) {

            }
        });
    }
}
