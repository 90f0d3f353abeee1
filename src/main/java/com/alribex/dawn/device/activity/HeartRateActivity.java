/*
 * Shows a day, week or month view of heart-rate data from the watch: a line chart for one day, or
 * a bar chart spanning the seven or 31 days that end on the selected date. Tabs, the calendar
 * dialog and the previous/next controls change the selected date and period, then queue a
 * background load. Each load result is applied to the views on the UI thread only if it is still
 * the newest request and the tab still matches its kind. Tapping a point or bar fills the period
 * label from the chart entries the last load kept.
 */
package com.alribex.dawn.device.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.bean.HeartRateData;
import com.alribex.dawn.device.bean.HeartRateDays;
import com.alribex.dawn.device.dialog.WatchCalenderDialog;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.alribex.dawn.device.manager.WatchViewManager;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HeartRateActivity extends BaseActivity {
    @BindView(R.id.tv_date_period)
    TextView tv_date_period;
    @BindView(R.id.indicator_tabs)
    MagicIndicator indicator_tabs;
    @BindView(R.id.tv_hr_range)
    TextView tv_hr_range;
    @BindView(R.id.tv_quiet_average_hr)
    TextView tv_quiet_average_hr;
    @BindView(R.id.tv_average_hr)
    TextView tv_average_hr;
    @BindView(R.id.tv_period_hr)
    TextView tv_period_hr;
    @BindView(R.id.line_chart)
    LineChart line_chart;
    @BindView(R.id.bar_chart)
    BarChart bar_chart;

    /**
     * Tab labels by index: 0 is the single-day line chart, 1 the seven-day bar view, 2 the 31-day
     * bar view; other code branches on these indices.
     */
    private final String[] DATE_PERIOD = {" 日 ", " 周 ", " 月 "};

    /**
     * Selected tab index (0 day, 1 week, 2 month). The load callbacks and the bar x-axis formatter
     * all read it to decide what they apply or show.
     */
    private int mIndicatorPos;

    /**
     * Drives the tab indicator's selection animation; handlePageSelected is called whenever the
     * period changes in code, since no ViewPager is attached.
     */
    private FragmentContainerHelper dateIndicator = new FragmentContainerHelper();

    /**
     * 年月日
     */
    private int mYear, mMonth, mDay;
    /**
     * 天的平均心率值,最大最小心率
     */
    private int dayAverageHr, dayMinHr, dayMaxHr, dayYear, dayMonth, dayDay;

    /**
     * X index of the highlighted line-chart point, or -1 when nothing is highlighted. It starts at
     * 0, so after the first day load the first entry's slot is shown.
     */
    private int mChartSelected;
    /**
     * X index of the highlighted bar, or -1 when none; used as a list index into mBarEntries.
     */
    private int mBarSelected;
    /**
     * Bar entries from the last week or month load. They are set to null when that load had no bar
     * data, so a tap then shows the placeholder.
     */
    private List<BarEntry> mBarEntries;

    /**
     * Shared IO pool from ThreadUtils; both load runnables are queued on it.
     */
    private ExecutorService mThreadPool;
    /**
     * Raised on the UI thread each time a load is queued. A load whose captured value no longer
     * matches does not touch the views.
     */
    private volatile int mLoadSeq;

    @Override
    protected int contentView() {
        return R.layout.activity_heart_rate;
    }

    /**
     * Puts the page in the success state and shows the progress indicator before the first load,
     * and sets up both charts.
     */
    @Override
    protected void initView() {
        mNavigationView.setTitle("心率");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        showProgress();

        WatchViewManager.initHrLine(this, line_chart);
        WatchViewManager.initHrBar(this, bar_chart);
    }

    /**
     * Sets the selected date to today, then queues the first day load directly. mLoadSeq is still
     * 0, so the runnable's captured sequence matches and its result is applied.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        totalDate(System.currentTimeMillis());

        mThreadPool = ThreadUtils.getIoPool();
        mThreadPool.execute(dayHrRunnable);
    }

    @Override
    protected void initListener() {
        mNavigationView.setNegativeIcon(R.drawable.icon_navignation_share)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 分享
                        NavigationUtils.shareHr(HeartRateActivity.this, dayYear, dayMonth, dayDay,
                                dayAverageHr, dayMinHr, dayMaxHr);
                    }
                });
        mNavigationView.setNegativeSecondIcon(R.drawable.heart_rate_calender)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 选择日历
                        WatchCalenderDialog calenderDialog = new WatchCalenderDialog(HeartRateActivity.this
                                , WatchCalenderDialog.WATCH_DATA_HP, mYear, mMonth, mDay);
                        calenderDialog.setOnDateChangedListener(new OnDateSelectedListener() {
                            @Override
                            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                                // Picking a date in the calendar always returns to the day tab and
                                // reloads that date. The bar chart is cleared and hidden so stale
                                // week or month bars are not left behind.
                                mYear = date.getYear();
                                mMonth = date.getMonth() + 1;
                                mDay = date.getDay();

                                mIndicatorPos = 0;
                                dateIndicator.handlePageSelected(mIndicatorPos);
                                bar_chart.setData(null);
                                bar_chart.invalidate();
                                bar_chart.setVisibility(View.GONE);
                                line_chart.setVisibility(View.VISIBLE);
                                // Reads mYear, mMonth and mDay, so they must be set above before
                                // this call.
                                getDayHrData();
                            }
                        });
                        new XPopup.Builder(HeartRateActivity.this).asCustom(calenderDialog).show();
                    }
                });

        // bar_chart 坐标轴,周/月模式下显示每根柱子对应的日期
        bar_chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The bar index maps to a day counted back from the selected date
                // (mYear/mMonth/mDay), which is the last day of the range.
                int pos = (int) value;
                if (mIndicatorPos == 1) {
                    // Week: pos 6 is the selected date and pos 0 is six days earlier. Example: pos
                    // 4 gives 7 - 4 - 1 = 2 days back.
                    int[] ymd = WatchDataManager.getYmdByMillis(TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT)
                            - (7 - pos - 1) * WatchDataManager.DAY_MILLIS);
                    int month = ymd[1];
                    int day = ymd[2];
                    // Month and day are zero-padded to two digits, so March 7 renders as "03/07".
                    return (month < 10 ? "0" : "") + month + "/" + (day < 10 ? "0" : "") + day;
                } else if (mIndicatorPos == 2) {
                    // Month: pos 30 is the selected date and pos 0 is 30 days earlier, 31 bars in
                    // all, matching the 31-day load.
                    int[] ymd = WatchDataManager.getYmdByMillis(TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT)
                            - (30 - pos) * WatchDataManager.DAY_MILLIS);
                    int month = ymd[1];
                    int day = ymd[2];
                    return (month < 10 ? "0" : "") + month + "/" + (day < 10 ? "0" : "") + day;
                } else {
                    // Day mode uses the bare index; the bar chart is hidden in that mode.
                    return pos + "";
                }
            }
        });

        // 图表高亮选择,显示时间段 心率值
        line_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The point's x is its slot index within the day, and setHrPeriodDay turns it into
                // a ten-minute time range.
                mChartSelected = (int) e.getX();
                setHrPeriodDay(e);
            }

            @Override
            public void onNothingSelected() {
                mChartSelected = -1;
            }
        });
        bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                mBarSelected = (int) e.getX();
                // The label is rebuilt from the stored entries rather than from e, so it stays
                // empty when the last load had no bar data.
                setHrPeriodDays(mBarEntries);
            }

            @Override
            public void onNothingSelected() {
                mBarSelected = -1;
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
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c32a57c));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c3f3f40));
                simplePagerTitleView.setText(DATE_PERIOD[index]);
                // Unit 3 is TypedValue.COMPLEX_UNIT_PT, so the size is given in points.
                simplePagerTitleView.setTextSize(3, 52f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the current tab does nothing, so its date is not reset.
                        if (mIndicatorPos == index) {
                            return;
                        }
                        mIndicatorPos = index;

                        // Every tab switch jumps back to today, whatever date was being viewed.
                        int[] today = WatchDataManager.getTodayDate();
                        mYear = today[0];
                        mMonth = today[1];
                        mDay = today[2];

                        // Each branch clears and hides the chart it is leaving before loading, so
                        // only the chart that matches the tab is ever visible.
                        switch (index) {
                            case 0:
                                bar_chart.setData(null);
                                bar_chart.invalidate();
                                bar_chart.setVisibility(View.GONE);
                                line_chart.setVisibility(View.VISIBLE);

                                getDayHrData();
                                break;
                            case 1:
                            case 2:
                                line_chart.setData(null);
                                line_chart.invalidate();
                                line_chart.setVisibility(View.GONE);
                                bar_chart.setVisibility(View.VISIBLE);
                                getDaysHrData();
                                break;
                        }

                        // The indicator is moved after the load is queued, but mIndicatorPos was
                        // already updated above, so the load callbacks see the new tab.
                        dateIndicator.handlePageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(8);
                indicator.setColors(ContextCompat.getColor(HeartRateActivity.this, R.color.c32a57c));
                return indicator;
            }
        });

        indicator_tabs.setNavigator(commonNavigator);
        // Attaching lets handlePageSelected animate the indicator even though no ViewPager is
        // used.
        dateIndicator.attachMagicIndicator(indicator_tabs);
    }

    @OnClick({R.id.tv_hr_period, R.id.iv_previous, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_previous:
                previous();
                break;
            case R.id.tv_hr_period:
                NavigationUtils.heartRatePeriod(this);
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called during destruction. Each UI callback also checks mLoadSeq and the tab, so a
        // result that still arrives is filtered the same way as any stale load.
        ThreadUtils.cancel(mThreadPool);
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onLoadFail(String message) {

    }

    @Override
    public void onStateEmpty() {

    }

    /**
     * Splits the formatted date on ':' into year, month and day, so WatchDataManager.FORMAT must
     * render as three colon-separated numbers, year first. The same pattern parses the y:m:d
     * strings built elsewhere in this class.
     */
    private void totalDate(long millis) {
        String dateStr = TimeUtils.millis2String(millis, WatchDataManager.FORMAT);
        String[] dates = dateStr.split(":");
        mYear = Integer.parseInt(dates[0]);
        mMonth = Integer.parseInt(dates[1]);
        mDay = Integer.parseInt(dates[2]);
    }

    /**
     * Steps the selected date back one day, seven days or 31 days depending on the tab, with no
     * lower bound, then reloads.
     */
    private void previous() {
        if (mIndicatorPos == 0) {
            totalDate(TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - WatchDataManager.DAY_MILLIS);
            getDayHrData();
        } else if (mIndicatorPos == 1 || mIndicatorPos == 2) {
            int[] ymd = WatchDataManager.getYmdByMillis(TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT)
                    - (mIndicatorPos == 1 ? 7 : 31) * WatchDataManager.DAY_MILLIS);
            mYear = ymd[0];
            mMonth = ymd[1];
            mDay = ymd[2];
            getDaysHrData();
        }
    }

    /**
     * Steps forward like previous(), but never past the present.
     */
    private void next() {
        if (mIndicatorPos == 0) {
            long nextTimes = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) + WatchDataManager.DAY_MILLIS;
            // In day mode, if the next day would not start before now the date stays put, yet the
            // current day is still reloaded below.
            if (nextTimes < System.currentTimeMillis()) {
                totalDate(nextTimes);
            }
            getDayHrData();
        } else if (mIndicatorPos == 1 || mIndicatorPos == 2) {
            long nextTimes = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT)
                    + (mIndicatorPos == 1 ? 7 : 31) * WatchDataManager.DAY_MILLIS;
            // In week and month mode, a step that would pass now is ignored entirely, with no
            // reload.
            if (nextTimes <= TimeUtils.getNowMills()) {
                int[] ymd = WatchDataManager.getYmdByMillis(nextTimes);
                mYear = ymd[0];
                mMonth = ymd[1];
                mDay = ymd[2];

                getDaysHrData();
            }
        }
    }

    /**
     * Invalidates any running load by raising mLoadSeq before queueing. The increment happens on
     * the UI thread, so the check in the callback compares against the latest request.
     */
    private void getDayHrData() {
        showProgress();
        ThreadUtils.cancel(mThreadPool);
        mLoadSeq++;
        mThreadPool.execute(dayHrRunnable);
    }

    /**
     * Reads the selected date on the worker thread, then hands the result to the UI thread.
     */
    private Runnable dayHrRunnable = new Runnable() {
        @Override
        public void run() {
            // Captured when the task starts. If another load is requested meanwhile, mLoadSeq
            // moves on and this result is dropped.
            final int seq = mLoadSeq;
            HeartRateData data = WatchDataManager.getHrDataByDate(HeartRateActivity.this, mYear
                    , mMonth, mDay);

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Drops the result if a newer load was requested or the user has left the day
                    // tab.
                    if (seq != mLoadSeq || mIndicatorPos != 0) {
                        return;
                    }
                    // The day summary values and date are kept for the share button, which sends
                    // the values of the day last loaded.
                    dayAverageHr = data.average;
                    dayYear = data.year;
                    dayMonth = data.month;
                    dayDay = data.day;
                    dayMinHr = data.minHr;
                    dayMaxHr = data.maxHr;
                    tv_hr_range.setText(valueText(data.minHr + "~" + data.maxHr + "次", "心率范围次/分"));
                    tv_average_hr.setText(valueText(data.average + "次", "平均心率次/分"));
                    tv_quiet_average_hr.setText(valueText(data.average + "次", "静息心率次/分"));
                    tv_date_period.setText(data.year + "年" + data.month + "月" + data.day + "日");
                    tv_average_hr.setVisibility(View.VISIBLE);

                    // Refreshes the period label for the still-selected slot before the new line
                    // data is shown.
                    setHrPeriodDay(data.entries);
                    line_chart.setData(data.lineData);
                    line_chart.invalidate();

                    dismissProgress();
                }
            });
        }
    };

    /**
     * Same sequence handling as getDayHrData, but queues the seven-day or 31-day load.
     */
    private void getDaysHrData() {
        showProgress();
        ThreadUtils.cancel(mThreadPool);
        mLoadSeq++;
        mThreadPool.execute(daysHrRunnable);
    }

    private Runnable daysHrRunnable = new Runnable() {
        @Override
        public void run() {
            final int seq = mLoadSeq;
            // The day count comes from the tab: 7 for week, otherwise 31. mIndicatorPos is read
            // here on the worker thread.
            HeartRateDays data = WatchDataManager.getHrDataByDays(HeartRateActivity.this, mYear, mMonth, mDay
                    , mIndicatorPos == 1 ? 7 : 31);

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Drops stale results and any result that arrives after switching back to the
                    // day tab.
                    if (seq != mLoadSeq || mIndicatorPos == 0) {
                        return;
                    }
                    tv_hr_range.setText(valueText(data.min + "~" + data.max + "次", "心率范围次/分"));
                    tv_quiet_average_hr.setText(valueText(data.average + "次", "静息心率次/分"));
                    tv_date_period.setText(data.startYear + "年" + data.startMonth + "月" + data.startDay + "日"
                            + " - " + data.endYear + "年" + data.endMonth + "月" + data.endDay + "日");
                    // The separate average view is hidden in the multi-day modes.
                    tv_average_hr.setVisibility(View.GONE);

                    // Keeping null when there is no bar data makes later bar taps show the
                    // placeholder.
                    mBarEntries = data.barData == null ? null : data.barEntries;
                    setHrPeriodDays(data.barEntries);
                    bar_chart.setData(data.barData);
                    bar_chart.invalidate();

                    dismissProgress();
                }
            });
        }
    };

    /**
     * Turns a line-chart point into a ten-minute time range and its value; a null entry shows the
     * placeholder. The date used is today at midnight, and only the HH:mm part reaches the label.
     */
    private void setHrPeriodDay(Entry entry) {
        if (entry != null) {
            // Example: x = 15 gives 15 × 600000 ms = 150 min, so the label reads "02:30-02:40".
            int index = (int) entry.getX();
            int hr = (int) entry.getY();
            Calendar instance = Calendar.getInstance();
            instance.setTime(new Date());
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            long dayMills = instance.getTimeInMillis();

            // 每个点对应 10 分钟
            String start = TimeUtils.millis2String(dayMills + index * 600000, TimeUtils.getSafeDateFormat("HH:mm"));
            String end = TimeUtils.millis2String(dayMills + (index + 1) * 600000, TimeUtils.getSafeDateFormat("HH:mm"));

            tv_period_hr.setText(periodHr(start + "-" + end, hr + "次/分钟"));
        } else {
            tv_period_hr.setText(periodHr("--", "--次/分钟"));
        }
    }

    /**
     * Uses the stored selection index. An index of -1, or one not below the list size, leaves the
     * label as it was, while an empty or null list shows the placeholder.
     */
    private void setHrPeriodDay(List<Entry> entries) {
        if (entries == null || entries.size() == 0) {
            tv_period_hr.setText(periodHr("--", "--次/分钟"));
            return;
        }

        if (mChartSelected != -1 && mChartSelected < entries.size()) {
            Entry entry = entries.get(mChartSelected);
            setHrPeriodDay(entry);
        }
    }

    /**
     * Shows the selected bar's date label and its heart-rate range, or the placeholder when
     * nothing valid is selected.
     */
    private void setHrPeriodDays(List<BarEntry> entries) {
        if (entries == null || entries.size() == 0) {
            tv_period_hr.setText(periodHr("--", "--次/分钟"));
            return;
        }

        if (mBarSelected != -1 && mBarSelected < entries.size()) {
            BarEntry entry = entries.get(mBarSelected);
            float[] yVals = entry.getYVals();
            // Each bar is stacked: yVals[0] is the low value and yVals[1] the span above it. For
            // example {60, 35} gives "60-95次/分钟".
            String start = (int) (yVals[0]) + "-" + (int) (yVals[0] + yVals[1]) + "次/分钟";
            // The bar's attached data object supplies the date text, so every bar entry must carry
            // non-null data.
            tv_period_hr.setText(periodHr(entry.getData().toString(), start));
        } else {
            tv_period_hr.setText(periodHr("--", "--次/分钟"));
        }
    }

    /**
     * Builds a two-line span: the value in the larger 44pt size, then the unit in grey at 36pt.
     */
    private SpannableStringBuilder valueText(String value, String unit) {
        final int pt_44 = (int) getResources().getDimension(R.dimen.pt_44);
        final int pt_36 = (int) getResources().getDimension(R.dimen.pt_36);
        return new SpanUtils()
                .appendLine(value)
                .setFontSize(pt_44)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append(unit)
                .setFontSize(pt_36)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c797878))
                .create();
    }

    /**
     * Builds the period label: the time or date range in 36pt on the first line, then the bold
     * heart-rate text in 42pt.
     */
    private SpannableStringBuilder periodHr(String period, String hr) {
        final int pt_36 = (int) getResources().getDimension(R.dimen.pt_36);
        final int pt_42 = (int) getResources().getDimension(R.dimen.pt_42);
        return new SpanUtils()
                .appendLine(period)
                .setFontSize(pt_36)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append(hr)
                .setFontSize(pt_42)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .setBold()
                .create();
    }


}
