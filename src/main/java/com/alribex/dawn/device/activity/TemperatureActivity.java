/*
 * Shows body temperature for one day, a week or a month. A tab bar picks the span, while the
 * previous/next controls and a calendar dialog move the selected date; each change queues a
 * background load through WatchDataManager. The day view fills a bubble chart and the week and
 * month views fill a line chart. Only one chart is visible at a time, and the hidden one's data is
 * cleared. mIndicatorPos, mYear, mMonth and mDay hold the shared selection. The loaders read them
 * on a pool thread and, back on the UI thread, drop the result if the selection changed meanwhile.
 */
package com.alribex.dawn.device.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.bean.TempDataDays;
import com.alribex.dawn.device.bean.TemperatureData;
import com.alribex.dawn.device.dialog.WatchCalenderDialog;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.alribex.dawn.device.manager.WatchViewManager;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 体温界面
 */
public class TemperatureActivity extends WatchBaseActivity {

    @BindView(R.id.bubble_chat)
    BubbleChart bubble_chat;
    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.indicator_tabs)
    MagicIndicator indicator_tabs;
    @BindView(R.id.tv_date_period)
    TextView tv_date_period;
    @BindView(R.id.tv_temp_range)
    TextView tv_temp_range;
    @BindView(R.id.tv_average_temp)
    TextView tv_average_temp;
    @BindView(R.id.tv_period_temp)
    TextView tv_period_temp;

    /**
     * Tab titles: index 0 is day, 1 is week and 2 is month. These match the values mIndicatorPos
     * takes and the branches in the loaders, navigation and axis formatter.
     */
    private final String[] DATE_PERIOD = {" 日 ", " 周 ", " 月 "};
    private int mIndicatorPos;// 日周月指示器位置
    /**
     * The tabs are not tied to a pager, so the indicator's selection is moved by hand through
     * handlePageSelected.
     */
    private FragmentContainerHelper dateIndicator = new FragmentContainerHelper();
    /**
     * The selected date, with mMonth 1-based. In the week and month views the x-axis labels treat
     * it as the last day of the shown range.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * The latest day result. It stays null until the first day load lands, and it is what the
     * share button sends.
     */
    private TemperatureData tempByDay;

    /**
     * Assigned in initData. The load helpers submit to it, so it must be set before any of them
     * runs.
     */
    private ExecutorService mThreadPool;

    /**
     * Copies the selected date before the blocking query, so the result can later be matched
     * against the selection that asked for it.
     */
    private Runnable dayTempRunnable = new Runnable() {
        @Override
        public void run() {
            final int year = mYear;
            final int month = mMonth;
            final int day = mDay;
            final TemperatureData data = WatchDataManager.getTempByDay(TemperatureActivity.this, year, month, day);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Drops the result if the user left the day tab or picked another date while
                    // the query ran. The newer request then closes the progress display.
                    if (mIndicatorPos != 0 || year != mYear || month != mMonth || day != mDay) {
                        return;
                    }
                    tempByDay = data;
                    tv_date_period.setText(tempByDay.year + "年" + tempByDay.month + "月" + tempByDay.day + "日");
                    tv_temp_range.setText(valueText(float2Str(tempByDay.minTemp) + "~" + float2Str(tempByDay.maxTemp), "体温范围℃"));
                    tv_average_temp.setText(valueText(float2Str(tempByDay.averageTemp), "平均体温℃"));

                    YAxis yAxis = bubble_chat.getAxisLeft();
                    // Pads the y axis by one degree on each side. For example, a day ranging from
                    // 36.2 to 37.4 gets an axis from 35.2 to 38.4.
                    yAxis.setAxisMinimum(tempByDay.minTemp - 1);
                    yAxis.setAxisMaximum(tempByDay.maxTemp + 1);
                    // bubbleData comes ready-built in the result. invalidate redraws the chart
                    // with the new data and axis bounds.
                    bubble_chat.setData(tempByDay.bubbleData);
                    bubble_chat.invalidate();
                    dismissProgress();
                }
            });
        }
    };

    private Runnable daysTempRunnable = new Runnable() {
        @Override
        public void run() {
            final int year = mYear;
            final int month = mMonth;
            final int day = mDay;
            // Also captures the tab, so a week result cannot be applied after the user has
            // switched to month, or the other way round.
            final int pos = mIndicatorPos;
            // Tab 1 requests 7 days; any other value, in practice tab 2, requests 31.
            TempDataDays tempByDays = WatchDataManager.getTempByDays(TemperatureActivity.this, year, month, day, pos == 1 ? 7 : 31);

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pos != mIndicatorPos || year != mYear || month != mMonth || day != mDay) {
                        return;
                    }
                    tv_date_period.setText(tempByDays.startYear + "年" + tempByDays.startMonth + "月" + tempByDays.startDay + "日 - " + tempByDays.endYear + "年" + tempByDays.endMonth + "月" + tempByDays.endDay + "日");
                    tv_temp_range.setText(valueText(float2Str(tempByDays.minTemp) + "~" + float2Str(tempByDays.maxTemp), "体温范围℃"));
                    tv_average_temp.setText(valueText(float2Str(tempByDays.average), "日均体温℃"));

                    YAxis yAxis = line_chart.getAxisLeft();
                    yAxis.setAxisMinimum(tempByDays.minTemp - 1);
                    yAxis.setAxisMaximum(tempByDays.maxTemp + 1);
                    line_chart.setData(tempByDays.lineData);
                    line_chart.invalidate();
                    dismissProgress();
                }
            });
        }
    };

    @Override
    protected int contentView() {
        return R.layout.activity_temperature;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("体温");
        // Shows the content state at once. The empty and error callbacks below are left as no-ops.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);

        WatchViewManager.initTempBubble(this, bubble_chat);
        WatchViewManager.initTempChart(this, line_chart);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts on today's date with the day tab (mIndicatorPos still 0), and the progress
        // display opens before the first load is queued.
        totalDate(System.currentTimeMillis());
        showProgress();
        mThreadPool = ThreadUtils.getIoPool();
        mThreadPool.execute(dayTempRunnable);
    }

    @Override
    protected void initListener() {
        mNavigationView
                .setNegativeIcon(R.drawable.icon_navignation_share)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sharing needs a loaded day result. Before the first day load lands, the
                        // tap does nothing.
                        if (tempByDay != null) {
                            NavigationUtils.shareTemp(TemperatureActivity.this, tempByDay.year, tempByDay.month, tempByDay.day, tempByDay.averageTemp, tempByDay.minTemp, tempByDay.maxTemp);
                        }
                    }
                });
        mNavigationView
                .setNegativeSecondIcon(R.drawable.heart_rate_calender)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WatchCalenderDialog watchCalenderDialog = new WatchCalenderDialog(TemperatureActivity.this,WatchCalenderDialog.WATCH_TEMP,mYear,mMonth,mDay);
                        watchCalenderDialog.setOnDateChangedListener(new OnDateSelectedListener() {
                            @Override
                            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                                mYear = date.getYear();
                                // Adds one to bring the calendar's month to the 1-based value the
                                // rest of the activity uses.
                                mMonth = date.getMonth() + 1;
                                mDay = date.getDay();
                                // Picking a date always returns to the day tab, so the line chart
                                // is cleared and hidden and the bubble chart is shown.
                                mIndicatorPos = 0;
                                dateIndicator.handlePageSelected(mIndicatorPos);

                                line_chart.setData(null);
                                line_chart.invalidate();
                                line_chart.setVisibility(View.GONE);
                                bubble_chat.setVisibility(View.VISIBLE);

                                getDayTempData();
                            }
                        });
                        new XPopup.Builder(TemperatureActivity.this).asCustom(watchCalenderDialog).show();
                    }
                });

        line_chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels are computed from the current selection each time the axis is drawn. In
                // the week view, index 6 is the selected date and each lower index is one day
                // earlier; for example, index 2 subtracts 7-2-1 = 4 days.
                int index = (int) value;
                if (mIndicatorPos == 1) {
                    long weekStartTimeMillis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - (7 - index - 1) * WatchDataManager.DAY_MILLIS;
                    int[] ymdByMillis = WatchDataManager.getYmdByMillis(weekStartTimeMillis);
                    int month = ymdByMillis[1];
                    int day = ymdByMillis[2];
                    // Month and day are zero-padded to two digits each, separated by a slash.
                    return (month < 10 ? "0" : "") + month + "/" + (day < 10 ? "0" : "") + day;
                } else if (mIndicatorPos == 2) {
                    // Month view: index 30 is the selected date and index 0 is 30 days before it,
                    // giving 31 labels to match the 31-day load.
                    long monthStartTimeMillis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - (30 - index) * WatchDataManager.DAY_MILLIS;
                    int[] ymdByMillis = WatchDataManager.getYmdByMillis(monthStartTimeMillis);
                    int month = ymdByMillis[1];
                    int day = ymdByMillis[2];
                    return (month < 10 ? "0" : "") + month + "/" + (day < 10 ? "0" : "") + day;
                }
                // The day view uses the raw x index as its label.
                return index + "";
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return DATE_PERIOD.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setSelectedColor(getResources().getColor(R.color.c32a57c));
                titleView.setNormalColor(getResources().getColor(R.color.c3f3f40));
                titleView.setText(DATE_PERIOD[index]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 52);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Re-tapping the current tab does nothing. Any other tab resets the
                        // selection to today before loading.
                        if (mIndicatorPos == index) {
                            return;
                        }
                        mIndicatorPos = index;
                        //重置选中日期
                        int[] todayDate = WatchDataManager.getTodayDate();
                        mYear = todayDate[0];
                        mMonth = todayDate[1];
                        mDay = todayDate[2];
                        switch (index) {
                            case 0:
                                line_chart.setData(null);
                                line_chart.invalidate();
                                // 日
                                line_chart.setVisibility(View.GONE);
                                bubble_chat.setVisibility(View.VISIBLE);
                                getDayTempData();
                                break;
                            case 1:
                            case 2:
                                // 周、月
                                bubble_chat.setData(null);
                                bubble_chat.invalidate();
                                bubble_chat.setVisibility(View.GONE);
                                line_chart.setVisibility(View.VISIBLE);
                                getDaysTempData();
                                break;
                        }
                        dateIndicator.handlePageSelected(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(8);
                indicator.setColors(ContextCompat.getColor(TemperatureActivity.this, R.color.c32a57c));
                return indicator;
            }
        });
        indicator_tabs.setNavigator(commonNavigator);
        dateIndicator.attachMagicIndicator(indicator_tabs);
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pool work that ThreadUtils tracks once the activity is being destroyed.
        ThreadUtils.cancel(mThreadPool);
    }

    @OnClick({R.id.iv_previous, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_previous:
                previous();
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    private void getDaysTempData() {
        showProgress();
        // Cancels pending ThreadUtils work on the pool before queueing the new load. Any older
        // result that still arrives is filtered out by the tab and date check in the runnable.
        ThreadUtils.cancel(mThreadPool);
        mThreadPool.execute(daysTempRunnable);
    }

    private void totalDate(long timeMillis) {
        // Formats with WatchDataManager.FORMAT and reads the three colon-separated parts as year,
        // month and day, in that order.
        String[] date = TimeUtils.millis2String(timeMillis, WatchDataManager.FORMAT).split(":");
        mYear = Integer.parseInt(date[0]);
        mMonth = Integer.parseInt(date[1]);
        mDay = Integer.parseInt(date[2]);
    }

    private void getDayTempData() {
        showProgress();
        ThreadUtils.cancel(mThreadPool);
        mThreadPool.execute(dayTempRunnable);
    }

    /**
     * Does the same as getDaysTempData; the previous and next controls call this one for the week
     * and month views.
     */
    private void getDaysHrData() {
        showProgress();
        ThreadUtils.cancel(mThreadPool);
        mThreadPool.execute(daysTempRunnable);
    }

    /**
     * 上一日/周/月
     */
    private void previous() {
        if (mIndicatorPos == 0) {
            // Steps back one day with no lower bound, then reloads the day view.
            long previousDayMillis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - WatchDataManager.DAY_MILLIS;
            totalDate(previousDayMillis);
            getDayTempData();
        } else if (mIndicatorPos == 1 || mIndicatorPos == 2) {
            // Week steps back 7 days and month steps back 31, matching the span the loader
            // requests.
            long previousWeekMillis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - (mIndicatorPos == 1 ? 7 : 31) * WatchDataManager.DAY_MILLIS;
            int[] ymdByMillis = WatchDataManager.getYmdByMillis(previousWeekMillis);
            mYear = ymdByMillis[0];
            mMonth = ymdByMillis[1];
            mDay = ymdByMillis[2];
            getDaysHrData();
        }
    }

    /**
     * 下一日/周/月，不超过当前时间
     */
    private void next() {
        if (mIndicatorPos == 0) {
            long nextDayMillis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) + WatchDataManager.DAY_MILLIS;
            // The new day must be strictly before now. Otherwise the date stays put and the
            // current day is simply reloaded, so pressing next on today refreshes today.
            if (nextDayMillis < System.currentTimeMillis()) {
                totalDate(nextDayMillis);
            }
            getDayTempData();
        } else if (mIndicatorPos == 1 || mIndicatorPos == 2) {
            long nextWeekMillis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) + (mIndicatorPos == 1 ? 7 : 31) * WatchDataManager.DAY_MILLIS;
            // Unlike the day branch, a step that would pass now is ignored completely, and nothing
            // is reloaded.
            if (nextWeekMillis <= TimeUtils.getNowMills()) {
                int[] ymdByMillis = WatchDataManager.getYmdByMillis(nextWeekMillis);
                mYear = ymdByMillis[0];
                mMonth = ymdByMillis[1];
                mDay = ymdByMillis[2];
                getDaysHrData();
            }
        }
    }

    private String float2Str(float f) {
        // Starting from String.valueOf gives the float's short decimal form rather than its exact
        // binary value. The scale then cuts toward zero instead of rounding, so 36.78 becomes
        // "36.7" and 37 becomes "37.0".
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(f)).setScale(1, BigDecimal.ROUND_DOWN);
        return String.valueOf(bigDecimal.floatValue());
    }

    private SpannableStringBuilder valueText(String value, String unit) {
        // getDimension returns pixels, which are cast down to int and passed to SpanUtils as font
        // sizes.
        int valueSP = (int) getResources().getDimension(R.dimen.pt_44);
        int unitSP = (int) getResources().getDimension(R.dimen.pt_36);

        // The value takes its own line in the larger size and first color. The unit follows below
        // it in the smaller size and second color.
        return new SpanUtils().appendLine(value).setFontSize(valueSP).setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40)).append(unit).setFontSize(unitSP).setForegroundColor(ContextCompat.getColor(this, R.color.c797878)).create();
    }

}
