/*
 * Shows one day, one week or one month of sleep data from a watch, and moves between those
 * periods. The selected date lives in mYear, mMonth and mDay, and the period lives in
 * mIndicatorPos. Tab clicks, the calendar dialog and the previous/next buttons all change those
 * fields first and then start a load. The daySleep or daysSleep runnable reads them on an IO pool
 * thread, fetches data through WatchDataManager, and posts the result back to the UI thread. There
 * it fills the text views, the horizontal bar chart (day mode), the bar chart (week and month
 * modes) and the pie chart through setSleepParameter.
 */
package com.alribex.dawn.device.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.bean.SleepDay;
import com.alribex.dawn.device.bean.SleepDays;
import com.alribex.dawn.device.dialog.WatchCalenderDialog;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.alribex.dawn.device.manager.WatchViewManager;
import com.alribex.dawn.mall.utils.DecimalUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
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

/**
 * Screen that shows sleep data for the chosen period; the views are bound by ButterKnife from
 * activity_sleep.
 */
public class SleepActivity extends BaseActivity {
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.tv_deep_sleep_time)
    TextView tv_deep_sleep_time;
    @BindView(R.id.tv_deep_sleep_rate)
    TextView tv_deep_sleep_rate;
    @BindView(R.id.tv_deep_state)
    TextView tv_deep_state;
    @BindView(R.id.tv_light_sleep_time)
    TextView tv_light_sleep_time;
    @BindView(R.id.tv_light_sleep_rate)
    TextView tv_light_sleep_rate;
    @BindView(R.id.tv_light_state)
    TextView tv_light_state;
    @BindView(R.id.tv_wake_up_sleep_time)
    TextView tv_wake_up_sleep_time;
    @BindView(R.id.tv_wake_up_rate)
    TextView tv_wake_up_rate;
    @BindView(R.id.tv_wake_up_state)
    TextView tv_wake_up_state;
    @BindView(R.id.tv_wake_up_time_count)
    TextView tv_wake_up_time_count;
    @BindView(R.id.tv_wake_up_count_state)
    TextView tv_wake_up_count_state;
    @BindView(R.id.tv_date_period)
    TextView tv_date_period;

    @BindView(R.id.pie_chart)
    PieChart pie_chart;
    @BindView(R.id.line_chart)
    HorizontalBarChart line_chart;
    @BindView(R.id.bar_chart)
    BarChart bar_chart;

    /**
     * IO pool from ThreadUtils, set in initData. It is reused for every later load, so getDaySleep
     * and getDaysSleep must not run before initData.
     */
    private ExecutorService mThreadPool;

    /**
     * Tab titles for the day, week and month periods, in that order. An index into this array is
     * the value kept in mIndicatorPos.
     */
    private final String[] DATE_PERIOD = new String[]{" 日 ", " 周 ", " 月 "};
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Period mode: 0 is a single day, 1 is a seven-day range and 2 is a 31-day range, each ending
     * at the selected date.
     */
    private int mIndicatorPos;
    /**
     * Index of the tapped bar in week or month mode, taken from the entry's x value. It is -1
     * after the selection is cleared.
     */
    private int mBarSelected;
    /**
     * Links the tab indicator to the selected index, so that code other than a tab click (such as
     * the calendar dialog) can move the underline with handlePageSelected.
     */
    private FragmentContainerHelper dateIndicator = new FragmentContainerHelper();
    @BindView(R.id.indicator_tabs)
    MagicIndicator indicator_tabs;

    /**
     * Whole-percent rates and the wake count for the day or bar shown last. setSleepParameter
     * renders them, and onClick passes them on to the analysis screen.
     */
    private int deepRate;
    private int lightRate;
    private int wakeUpRate;
    private int wakeUpCount;

    private SleepDay sleepDay;
    @Override
    protected void initView() {
        mNavigationView.setTitle("睡眠");

        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);

        WatchViewManager.initSleepBar(this, line_chart);
        WatchViewManager.initSleepDaysBar(this, bar_chart);
        WatchViewManager.initPieChart(this, pie_chart);
    }

    /**
     * Starts on today's date in day mode (mIndicatorPos defaults to 0) and loads it. This first
     * load bypasses getDaySleep, so no progress indicator is shown for it.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        totalDate(System.currentTimeMillis());

        mThreadPool = ThreadUtils.getIoPool();
        mThreadPool.execute(daySleep);
    }

    @Override
    protected void initListener() {
        // Tapping a bar in week or month mode replaces the detail fields with that day's numbers,
        // without a reload.
        bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Uses the bar's x value as the list index. This relies on the bars of
                // sleepDays.barData sitting at x = 0, 1, 2 … in the same order as dayDatas.
                mBarSelected = (int) e.getX();
                setSleepPeriodDays();
            }

            @Override
            public void onNothingSelected() {
                // Only the total text is cleared; the rates, states and pie chart keep the last
                // shown values.
                mBarSelected = -1;
                tv_total_time.setText("");
            }
        });

        mNavigationView.setNegativeSecondIcon(R.drawable.heart_rate_calender)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a calendar dialog in sleep mode, preset to the current selection.
                        // Picking a date always switches back to day mode.
                        WatchCalenderDialog dialog =  new WatchCalenderDialog(SleepActivity.this, WatchCalenderDialog.WATCH_DATA_SLEEP,
                                mYear, mMonth, mDay);
                        dialog.setOnDateChangedListener(new OnDateSelectedListener() {
                            @Override
                            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                                mYear = date. getYear();
                                mMonth = date.getMonth() + 1;
                                mDay = date.getDay();

                                // Resets the period to the day tab and moves the indicator to it,
                                // because the chosen date is shown as a single day.
                                mIndicatorPos = 0;
                                dateIndicator.handlePageSelected(mIndicatorPos);

                                // Clears the old multi-day bars before hiding that chart, so stale
                                // bars do not show if the chart is made visible again before new
                                // data arrives.
                                bar_chart.setData(null);
                                bar_chart.invalidate();

                                bar_chart.setVisibility(View.GONE);
                                line_chart.setVisibility(View.VISIBLE);

                                getDaySleep();
                            }
                        });
                        new XPopup.Builder(SleepActivity.this).asCustom(dialog).show();
                    }
                });

        // Labels bar-chart x positions as MM/dd. The last bar is the selected date, and each
        // earlier position steps back one day.
        bar_chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int pos = (int) value;
                if (mIndicatorPos == 1){
                    // Week mode: position pos lies (6 - pos) days before the selected date. For
                    // example, pos 6 gives the selected date itself, and pos 4 gives two days
                    // earlier.
                    long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - (7 - pos - 1)* WatchDataManager.DAY_MILLIS;
                    int[] ints = WatchDataManager.getYmdByMillis(millis);
                    int month = ints[1];
                    int day = ints[2];
                    return (month < 10 ? "0" : "") + month + "/" + (day < 10 ? "0" : "") + day;
                }else if (mIndicatorPos == 2){
                    // Month mode works the same way over 31 bars: pos 30 is the selected date, and
                    // pos 0 lies 30 days before it.
                    long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - (31 - 1 - pos)* WatchDataManager.DAY_MILLIS;
                    int[] ints = WatchDataManager.getYmdByMillis(millis);
                    int month = ints[1];
                    int day = ints[2];

                    return (month < 10 ? "0" : "") + month + "/" + (day < 10 ? "0" : "") + day;
                }
                // In day mode the raw position number is shown, since the bar chart is hidden
                // then.
                return pos + "";
            }
        });

        // Builds the day/week/month tab strip. Adjust mode spreads the three titles across the
        // full width.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return DATE_PERIOD.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.c32a57c));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.c3f3f40));
                simplePagerTitleView.setText(DATE_PERIOD[index]);

                // Text size is given in points, with the COMPLEX_UNIT_PT unit.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 52);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab that is already active does nothing, so the current data
                        // and date are kept.
                        if (mIndicatorPos == index) {
                            return;
                        }

                        mIndicatorPos = index;

                        // Switching period always resets the date to today, so a new week or month
                        // ends at today.
                        int[] total = WatchDataManager.getTodayDate();
                        mYear = total[0];
                        mMonth = total[1];
                        mDay = total[2];

                        // Day mode shows the horizontal sleep-stage chart; week and month modes
                        // show the bar chart. The chart being hidden has its data cleared first.
                        if (index == 0){
                            bar_chart.setData(null);
                            bar_chart.invalidate();
                            bar_chart.setVisibility(View.GONE);
                            line_chart.setVisibility(View.VISIBLE);

                            getDaySleep();
                        }else if (index == 1 || index == 2){
                            line_chart.setData(null);
                            line_chart.invalidate();
                            line_chart.setVisibility(View.GONE);
                            bar_chart.setVisibility(View.VISIBLE);

                            getDaysSleep();
                        }
                        // Moves the indicator only after the load has started; the load itself
                        // reads mIndicatorPos, which is already updated above.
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
                indicator.setColors(ContextCompat.getColor(SleepActivity.this, R.color.c32a57c));
                return indicator;
            }
        });
        indicator_tabs.setNavigator(commonNavigator);
        dateIndicator.attachMagicIndicator(indicator_tabs);
    }

    @Override
    protected int contentView() {
        return R.layout.activity_sleep;
    }

    /**
     * Each detail row opens the analysis screen with its type, a reference range text and the
     * current value. The two timing rows always pass 0 as the value. The arrow buttons step the
     * period backward or forward.
     */
    @OnClick({R.id.rl_deep, R.id.rl_light, R.id.rl_wake_up, R.id.rl_wake_up_count,
    R.id.rl_sleep_rate, R.id.rl_asleep_rate, R.id.iv_previous, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_deep:
                NavigationUtils.sleepAnalyse(this, SleepAnalyseActivity.SLEEP_DEEP, "参考值20～32%", deepRate);
                break;
            case R.id.rl_light:
                NavigationUtils.sleepAnalyse(this, SleepAnalyseActivity.SLEEP_SHALLOW, "参考值＜32%", lightRate);
                break;
            case R.id.rl_wake_up:
                NavigationUtils.sleepAnalyse(this, SleepAnalyseActivity.SLEEP_QUICKLY_EYES_ACTION, "参考值10～32%", wakeUpRate);
                break;
            case R.id.rl_wake_up_count:
                NavigationUtils.sleepAnalyse(this, SleepAnalyseActivity.SLEEP_WAKE_UP, "参考值0～2次", wakeUpCount);
                break;
            case R.id.rl_sleep_rate:
                NavigationUtils.sleepAnalyse(this, SleepAnalyseActivity.SLEEP_SLEEP_RATE, "参考值0～29分钟", 0);
                break;
            case R.id.rl_asleep_rate:
                NavigationUtils.sleepAnalyse(this, SleepAnalyseActivity.SLEEP_ASLEEP_RATE, "参考值0～4分钟", 0);
                break;
            case R.id.iv_previous:
                previous();
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    /**
     * Steps back by one period: one day in day mode, or 7 or 31 days in week and month modes.
     * Earlier dates have no limit here.
     */
    private void previous() {
        if (mIndicatorPos == 0){
            // Parses the stored date back to millis, subtracts a day, then re-splits it with
            // totalDate so that month and year rollovers are handled.
            long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - WatchDataManager.DAY_MILLIS;
            totalDate(millis);
            getDaySleep();
        }else if (mIndicatorPos == 1 || mIndicatorPos == 2) {
            // Moves the range's end date back by the full range length, so the next range sits
            // right before the current one, with no overlap.
            long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - (mIndicatorPos == 1 ? 7 : 31) * WatchDataManager.DAY_MILLIS;
            int[] ints = WatchDataManager.getYmdByMillis(millis);
            mYear = ints[0];
            mMonth = ints[1];
            mDay = ints[2];

            getDaysSleep();
        }
    }

    /**
     * Steps forward by one period, but never past the present moment.
     */
    private void next() {
        if (mIndicatorPos == 0){
            long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) + WatchDataManager.DAY_MILLIS;
            // If the next day would start after now, the date stays as it is; the getDaySleep call
            // below then reloads the same day.
            if (millis < System.currentTimeMillis()) {
                totalDate(millis);
            }
            getDaySleep();
        }else if (mIndicatorPos == 1 || mIndicatorPos == 2) {
            // In week and month modes a step that would pass now is refused outright, and no load
            // is started.
            long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) + (mIndicatorPos == 1 ? 7 : 31) * WatchDataManager.DAY_MILLIS;
            if (millis > TimeUtils.getNowMills()) {
                return;
            }
            int[] ints = WatchDataManager.getYmdByMillis(millis);
            mYear = ints[0];
            mMonth = ints[1];
            mDay = ints[2];

            getDaysSleep();
        }
    }

    /**
     * Splits a formatted date into year, month and day by the ':' separator. It expects
     * WatchDataManager.FORMAT to produce exactly that three-part shape.
     */
    private void totalDate(long millis) {
        String date = TimeUtils.millis2String(millis, WatchDataManager.FORMAT);
        String[] dates = date.split(":");

        mYear = Integer.parseInt(dates[0]);
        mMonth = Integer.parseInt(dates[1]);
        mDay = Integer.parseInt(dates[2]);
    }

    /**
     * Shows progress and queues a day load. A load that is superseded but still finishes is
     * dropped by the date check inside the runnable.
     */
    private void getDaySleep(){
        showProgress();
        ThreadUtils.cancel(mThreadPool);
        mThreadPool.execute(daySleep);
    }

    private void getDaysSleep(){
        showProgress();
        ThreadUtils.cancel(mThreadPool);
        mThreadPool.execute(daysSleep);
    }

    @Override
    public void onLoadFail(String errMsg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    /**
     * Loads one day of sleep off the UI thread, then fills the day view on the UI thread.
     */
    private Runnable daySleep = new Runnable() {
        @Override
        public void run() {
            // Takes a snapshot of the date before the slow fetch, so the result can be matched
            // against the selection that is current when it arrives.
            final int year = mYear, month = mMonth, day = mDay;
            final SleepDay sleepDay = WatchDataManager.getSleepByDay(SleepActivity.this, year, month, day);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Drops the result if the user has since left day mode or picked another date.
                    // In that case dismissProgress is also skipped, which leaves it to the newer
                    // load.
                    if (mIndicatorPos != 0 || year != mYear || month != mMonth || day != mDay) {
                        return;
                    }
                    tv_date_period.setText(sleepDay.month + "月" + sleepDay.day + "日");

                    // Minutes are shown as hours and minutes; for example, 485 minutes gives
                    // "8小时5分钟".
                    tv_total_time.setText(((sleepDay.minutes / 60) + "小时" + (sleepDay.minutes % 60) + "分钟"));
                    tv_deep_sleep_time.setText(((sleepDay.mode2Minutes / 60) + "小时" + (sleepDay.mode2Minutes % 60) + "分钟"));
                    tv_light_sleep_time.setText(((sleepDay.mode1Minutes / 60) + "小时" + (sleepDay.mode1Minutes % 60) + "分钟"));
                    // Unlike the lines above, the rapid-eye-movement time leaves out the hours
                    // part when it is zero. So 45 minutes shows as "45分钟".
                    tv_wake_up_sleep_time.setText(((sleepDay.mode3Minutes / 60) == 0 ? "" : (sleepDay.mode3Minutes / 60) + "小时") + (sleepDay.mode3Minutes % 60) + "分钟");

                    // Each rate is the share of minutes, rounded half-up to two decimals, then
                    // scaled to a whole percent. For example, 120 / 480 = 0.25 gives
                    // 25.
                    double deepRateDouble = DecimalUtils.divide(sleepDay.mode2Minutes, sleepDay.minutes);
                    deepRate = (int) Math.round(DecimalUtils.roundHalfUp(deepRateDouble,2) * 100);
                    double lightRateDouble = DecimalUtils.divide(sleepDay.mode1Minutes, sleepDay.minutes);
                    lightRate = (int) Math.round(DecimalUtils.roundHalfUp(lightRateDouble,2) * 100);
                    double wakeUpRateDouble = DecimalUtils.divide(sleepDay.mode3Minutes, sleepDay.minutes);
                    wakeUpRate = (int) Math.round(DecimalUtils.roundHalfUp(wakeUpRateDouble,2) * 100);
                    // The wake count is taken as recorded, without any scaling.
                    wakeUpCount = sleepDay.mode3Count;

                    setSleepParameter();

                    // The day's stage bars come ready-built from WatchDataManager and go into the
                    // horizontal chart.
                    line_chart.setData(sleepDay.barData);
                    line_chart.invalidate();

                    // The sleep and wake times are minute offsets added to the millis that
                    // WatchDataManager returns for the date. For example, an offset of 90 adds one
                    // hour and thirty minutes before formatting as HH:mm.
                    long millis = WatchDataManager.getTodayMillis(year, month, day);
                    String sleepTime = TimeUtils.millis2String(millis + sleepDay.sleepTime * 60 * 1000, "HH:mm");
                    String wakeupTime = TimeUtils.millis2String(millis + sleepDay.wakeupTime * 60 * 1000, "HH:mm");

                    YAxis rightAxis = line_chart.getAxisRight();
                    // Forcing exactly two labels places them at the axis minimum and maximum,
                    // which the formatter below maps to the sleep and wake times.
                    rightAxis.setLabelCount(2,true);

                    rightAxis.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            // The values are compared exactly with the axis bounds; any other
                            // value falls through to its plain number.
                            if (value == axis.mAxisMinimum){
                                return sleepTime;
                            }else if (value == axis.mAxisMaximum){
                                return wakeupTime;
                            }else {
                                return value + "";
                            }
                        }
                    });

                    dismissProgress();
                }
            });
        }
    };

    /**
     * Per-day rows of the last week or month load, indexed by bar position. The list stays empty
     * until the first multi-day load.
     */
    public List<SleepDays.DayData> dayDatas = new ArrayList<>();

    /**
     * Loads 7 or 31 days ending at the selected date off the UI thread, then fills the range label
     * and the bar chart.
     */
    private Runnable daysSleep = new Runnable() {
        @Override
        public void run() {
            // The period is included in the snapshot, so a late week result is not shown after
            // switching to month, and the reverse.
            final int year = mYear, month = mMonth, day = mDay, pos = mIndicatorPos;
            SleepDays sleepDays = WatchDataManager.getSleepByDays1(SleepActivity.this, year, month, day, pos == 1 ? 7 : 31);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pos != mIndicatorPos || year != mYear || month != mMonth || day != mDay) {
                        return;
                    }
                    // This replaces the list that bar taps read from. The detail fields keep their
                    // old values until a bar is tapped.
                    dayDatas = sleepDays.dayDatas;

                    tv_date_period.setText(sleepDays.startYear + "年" + sleepDays.startMonth + "月" + sleepDays.startDay + "日 - " + sleepDays.endYear + "年" + sleepDays.endMonth + "月" + sleepDays.endDay + "日");
                    bar_chart.setData(sleepDays.barData);
                    bar_chart.invalidate();

                    dismissProgress();
                }
            });
        }
    };

    /**
     * Returns one color below min, another above max, and a third inside the range, bounds
     * included. For example, 18 with a range of 20–32 gets the first color.
     */
    private int sleepStateColor(int rate, int min, int max) {
        int color;
        if (rate < min) {
            color = ContextCompat.getColor(this, R.color.cf7b500);
        } else if (rate > max) {
            color = ContextCompat.getColor(this, R.color.ce02020);
        } else {
            color = ContextCompat.getColor(this, R.color.c32a57c);
        }
        return color;
    }

    /**
     * The light-sleep rate has only an upper bound: above 32 it gets the high color, and any other
     * value gets the normal one.
     */
    private int lightStateColor(int rate) {
        return ContextCompat.getColor(this, rate > 32 ? R.color.ce02020 : R.color.c32a57c);
    }

    /**
     * Builds a three-slice pie of the deep, light and rapid-eye-movement rates. The slices' value
     * labels are turned off.
     */
    private PieData getPieData(int deepRate, int lightRate, int wakeUpRate) {
        List<PieEntry> entries = new ArrayList<>();
        // The same rate is passed as both the slice value and its label text.
        entries.add(new PieEntry(deepRate, deepRate));
        entries.add(new PieEntry(lightRate, lightRate));
        entries.add(new PieEntry(wakeUpRate, wakeUpRate));

        // The colors are applied in entry order, so the first color is deep, the second light and
        // the third rapid-eye-movement.
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setDrawValues(false);

        List<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(this, R.color.cb620e0));
        colors.add(ContextCompat.getColor(this, R.color.ce07cfc));
        colors.add(ContextCompat.getColor(this, R.color.cfb66b4));
        pieDataSet.setColors(colors);

        return new PieData(pieDataSet);
    }

    /**
     * Returns "偏高" (high) above 32 and "正常" (normal) otherwise, matching lightStateColor.
     */
    private String lightState(int rate) {
        return rate > 32 ? "偏高" : "正常";
    }

    /**
     * Returns "偏低" (low) below min, "偏高" (high) above max, and "正常" (normal) inside the range,
     * bounds included.
     */
    private String sleepState(int rate, int min, int max) {
        String state;
        if (rate < min) {
            state = "偏低";
        } else if (rate > max) {
            state = "偏高";
        } else {
            state = "正常";
        }
        return state;
    }

    /**
     * Computes and shows the figures for the tapped bar's day, using the same rate rounding as the
     * day view.
     */
    private void setSleepPeriodDays() {
        // Only an upper bound is checked, so the tapped x must be a valid non-negative index into
        // the current dayDatas.
        if (mBarSelected < dayDatas.size()) {
            SleepDays.DayData sleepDay = dayDatas.get(mBarSelected);
            double deepRateDouble = DecimalUtils.divide(sleepDay.mode2Minutes, sleepDay.minutes);
            deepRate = (int) Math.round(DecimalUtils.roundHalfUp(deepRateDouble,2) * 100);
            double lightRateDouble = DecimalUtils.divide(sleepDay.mode1Minutes, sleepDay.minutes);
            lightRate = (int) Math.round(DecimalUtils.roundHalfUp(lightRateDouble,2) * 100);
            double wakeUpRateDouble = DecimalUtils.divide(sleepDay.mode3Minutes, sleepDay.minutes);
            wakeUpRate = (int) Math.round(DecimalUtils.roundHalfUp(wakeUpRateDouble,2) * 100);
            wakeUpCount = sleepDay.mode3Count;

            // The total here is the sum of the three stage minutes, not the day's own minutes
            // field. The rates, though, still divide by that minutes field.
            int total = sleepDay.mode1Minutes + sleepDay.mode2Minutes + sleepDay.mode3Minutes;
            tv_total_time.setText(((total / 60) + "小时" + (total % 60) + "分钟"));
            tv_deep_sleep_time.setText(((sleepDay.mode2Minutes / 60) + "小时" + (sleepDay.mode2Minutes % 60) + "分钟"));
            tv_light_sleep_time.setText(((sleepDay.mode1Minutes / 60) + "小时" + (sleepDay.mode1Minutes % 60) + "分钟"));
            tv_wake_up_sleep_time.setText(((sleepDay.mode3Minutes / 60) == 0 ? "" : (sleepDay.mode3Minutes / 60) + "小时") + (sleepDay.mode3Minutes % 60) + "分钟");

            setSleepParameter();
        }
    }

    /**
     * Renders the four current values as labels, states, state colors and the pie chart. The
     * fields must be set before this is called.
     */
    private void setSleepParameter() {
        tv_deep_sleep_rate.setText("深睡比例 " + deepRate + "%");
        tv_light_sleep_rate.setText("浅睡比例 " + lightRate + "%");
        tv_wake_up_rate.setText("快速眼动比例 " + wakeUpRate + "%");
        tv_wake_up_time_count.setText("清醒次数 " + wakeUpCount + "次");

        // Deep sleep is judged against 20–32% and rapid-eye-movement against 10–32%; for example,
        // a deep rate of 33 reads as high.
        tv_deep_state.setText(sleepState(deepRate, 20, 32));
        tv_light_state.setText(lightState(lightRate));
        tv_wake_up_state.setText(sleepState(wakeUpRate, 10, 32));
        // More than two wake-ups counts as high, so 3 shows "偏高" and 2 shows "正常".
        tv_wake_up_count_state.setText(wakeUpCount > 2 ? "偏高" : "正常");


        tv_deep_state.setTextColor(sleepStateColor(deepRate, 20, 32));
        tv_light_state.setTextColor(lightStateColor(lightRate));
        tv_wake_up_state.setTextColor(sleepStateColor(wakeUpRate, 10, 32));
        tv_wake_up_count_state.setTextColor(ContextCompat.getColor(this, wakeUpCount > 2 ? R.color.ce02020 : R.color.c32a57c));

        // The pie is rebuilt from the current rates each time this is called, not updated in
        // place.
        pie_chart.setData(getPieData(deepRate, lightRate, wakeUpRate));
        pie_chart.invalidate();
    }
}
