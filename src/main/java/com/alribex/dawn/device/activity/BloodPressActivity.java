/*
 * Shows blood-pressure readings as a bar chart in three modes chosen by tabs: a single day, seven
 * days or 31 days. The selected date is kept in mYear, mMonth and mDay, and the mode in
 * mIndicatorPos. Tab clicks, the calendar dialog and the previous/next controls change those
 * fields and then start a load, which reads them on the IO pool through WatchDataManager and posts
 * its result to the UI thread. Each load bumps mLoadSeq first, so a result that arrives after a
 * newer load or after onDestroy is dropped instead of overwriting the screen. Tapping a bar fills
 * tv_period_bp from the barEntries of the last applied load, and the share icon sends the last
 * loaded day.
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.bean.BpDay;
import com.alribex.dawn.device.bean.BpDays;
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

public class BloodPressActivity extends BaseActivity {

    @BindView(R.id.indicator_tabs)
    MagicIndicator indicator_tabs;
    @BindView(R.id.tv_date_period)
    TextView tv_date_period;
    @BindView(R.id.tv_period_bp)
    TextView tv_period_bp;
    @BindView(R.id.tv_bp_range)
    TextView tv_bp_range;
    @BindView(R.id.tv_average_bp)
    TextView tv_average_bp;
    @BindView(R.id.bar_chart)
    BarChart bar_chart;

    /**
     * Tab labels. The tab index is stored in mIndicatorPos, where 0 is the single day, 1 the
     * seven-day range and 2 the 31-day range.
     */
    private final String[] DATE_PERIOD = {" 日 ", " 周 ", " 月 "};
    /**
     * Only moves the indicator's highlight through handlePageSelected, because no pager is
     * attached. Code that changes mIndicatorPos outside a tab click must call it as well, as the
     * calendar handler does.
     */
    private FragmentContainerHelper dateIndicator = new FragmentContainerHelper();
    private int mIndicatorPos;
    /**
     * Selected date, with a 1-based month. In day mode it is the day shown. In the range modes it
     * is the last day of the range, as the axis formatter shows by giving the last bar a zero
     * offset.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Index of the highlighted bar, taken from the entry's x value and used to index barEntries. A
     * value of -1 means nothing is selected.
     */
    private int mBarSelected;
    private ExecutorService mThreadPool;
    /**
     * Load generation. The UI thread increments it before each load and in onDestroy, and each
     * runnable copies it when it starts. A result is applied only if the number is still
     * unchanged. The field is volatile because it is read on the IO thread.
     */
    private volatile int mLoadSeq;
    /**
     * Entries of the last load that reached the screen, read by the bar selection handler.
     */
    private List<BarEntry> barEntries;
    /**
     * Last applied single-day result. It stays null until the first day load is shown, which is
     * why the share button checks it.
     */
    private BpDay bpByDay;

    @Override
    protected int contentView() {
        return R.layout.activity_blood_press;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("血压");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        WatchViewManager.initBpBarChart(this, bar_chart);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The day runnable reads the date fields when it runs, so they are set to today before it
        // is queued.
        totalDate(System.currentTimeMillis());
        showProgress();
        mThreadPool = ThreadUtils.getIoPool();
        // This first load is queued without bumping mLoadSeq. The runnable captures the current
        // value, 0, so its result is applied unless another load starts first.
        mThreadPool.execute(dayBpRunnable);
    }

    @Override
    protected void initListener() {
        mNavigationView.setNegativeIcon(R.drawable.icon_navignation_share)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Share does nothing until the first day load has set bpByDay. It then
                        // sends that day's averages and extremes together with that day's date.
                        if (bpByDay != null) {
                            NavigationUtils.shareBp(BloodPressActivity.this, bpByDay.year, bpByDay.month, bpByDay.day, bpByDay.lowAverage, bpByDay.highAverage, bpByDay.minLowBp, bpByDay.maxHighBp);
                        }
                    }
                });
        mNavigationView.setNegativeSecondIcon(R.drawable.heart_rate_calender)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog opens on the currently selected date.
                        WatchCalenderDialog dialog = new WatchCalenderDialog(BloodPressActivity.this, WatchCalenderDialog.WATCH_BP, mYear, mMonth, mDay);
                        dialog.setOnDateChangedListener(new OnDateSelectedListener() {
                            @Override
                            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                                mYear = date.getYear();
                                // One is added to the calendar's month so that mMonth stays
                                // 1-based, matching what totalDate produces.
                                mMonth = date.getMonth() + 1;
                                mDay = date.getDay();
                                // Picking a date returns to day mode. The highlight is moved by
                                // hand because the tab click handler is bypassed.
                                mIndicatorPos = 0;
                                dateIndicator.handlePageSelected(mIndicatorPos);
                                getDayBpData();
                            }
                        });
                        new XPopup.Builder(BloodPressActivity.this).asCustom(dialog).show();
                    }
                });
        bar_chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Bars are indexed from 0. In week mode bar x lies 6 - x days before the selected
                // date, so bar 6 is that date and bar 0 is six days earlier. In month mode bar x
                // lies 30 - x days back, which gives 31 bars ending on the date. Single-digit
                // months and days get a leading zero. Day mode labels the raw index, which
                // setBpPeriodDay reads as an hour.
                int xVal = (int) value;
                if (mIndicatorPos == 1) {
                    long time = (7 - (xVal) - 1) * WatchDataManager.DAY_MILLIS;
                    long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - time;
                    int[] ymdByMillis = WatchDataManager.getYmdByMillis(millis);
                    int month = ymdByMillis[1];
                    int day = ymdByMillis[2];
                    return (month < 10 ? "0" : "") + month + "/" + (day < 10 ? "0" : "") + day;
                } else if (mIndicatorPos == 2) {
                    long time = (30 - xVal) * WatchDataManager.DAY_MILLIS;
                    long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - time;
                    int[] ymdByMillis = WatchDataManager.getYmdByMillis(millis);
                    int month = ymdByMillis[1];
                    int day = ymdByMillis[2];
                    return (month < 10 ? "0" : "") + month + "/" + (day < 10 ? "0" : "") + day;
                }
                return xVal + "";
            }
        });
        bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's x is used as its position in barEntries, so both branches look up
                // the stacked values by that index. Day mode also passes the entry so the hour
                // label can be computed.
                mBarSelected = (int) e.getX();
                if (mIndicatorPos == 0) {
                    setBpPeriodDay(e);
                } else {
                    setBpPeriodDays(barEntries);
                }
            }

            @Override
            public void onNothingSelected() {
                // Setting -1 makes both handlers fall back to dashes until a new bar is picked.
                mBarSelected = -1;
                tv_period_bp.setText("");
            }
        });
        // Tab strip with equal-width titles. Each title's click handler sets the mode and starts
        // loading.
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
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 52);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-tapping the current tab does nothing. Switching tabs resets the date
                        // to today, so a range tab starts with a range ending today. It then loads
                        // the data and moves the highlight.
                        if (mIndicatorPos == index) return;
                        mIndicatorPos = index;
                        int[] date = WatchDataManager.getTodayDate();
                        mYear = date[0];
                        mMonth = date[1];
                        mDay = date[2];
                        if (index == 0) {
                            //日
                            getDayBpData();
                        } else if (index == 1 || index == 2) {
                            getDaysBpData();
                        }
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
                indicator.setColors(ContextCompat.getColor(BloodPressActivity.this, R.color.c32a57c));
                return indicator;
            }
        });
        indicator_tabs.setNavigator(commonNavigator);
        dateIndicator.attachMagicIndicator(indicator_tabs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bumping the generation makes any callback already posted by a running load drop its
        // result.
        mLoadSeq++;
        ThreadUtils.cancel(mThreadPool);
    }

    @OnClick({R.id.iv_previous, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_previous:
                previous();
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }


    /**
     * Splits a date formatted with WatchDataManager.FORMAT on ':' and parses the first three parts
     * as year, month and day. The format must therefore produce colon-separated numbers in that
     * order.
     */
    private void totalDate(long millis) {
        String format = TimeUtils.millis2String(millis, WatchDataManager.FORMAT);
        String[] split = format.split(":");
        mYear = Integer.parseInt(split[0]);
        mMonth = Integer.parseInt(split[1]);
        mDay = Integer.parseInt(split[2]);
    }

    /**
     * Shows progress and makes any load still in flight stale by bumping mLoadSeq. It then cancels
     * pool work through ThreadUtils and queues the day runnable. The runnable reads the date
     * fields only when it runs, so callers must update them first.
     */
    private void getDayBpData() {
        showProgress();
        mLoadSeq++;
        ThreadUtils.cancel(mThreadPool);
        mThreadPool.execute(dayBpRunnable);
    }

    /**
     * Same sequence as getDayBpData, but it queues the range runnable, which picks 7 or 31 days
     * from mIndicatorPos.
     */
    private void getDaysBpData() {
        showProgress();
        mLoadSeq++;
        ThreadUtils.cancel(mThreadPool);
        mThreadPool.execute(daysBpRunnable);
    }


    private Runnable dayBpRunnable = new Runnable() {
        @Override
        public void run() {
            // The generation is captured before the data read, so a load started in the meantime
            // makes this result stale.
            final int seq = mLoadSeq;
            final BpDay day = WatchDataManager.getBpByDay(BloodPressActivity.this, mYear, mMonth, mDay);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The result is dropped if a newer load started or the user left day mode
                    // while this one ran.
                    if (seq != mLoadSeq || mIndicatorPos != 0) return;
                    bpByDay = day;
                    barEntries = bpByDay.barEntries;

                    // The range line is shown only in day mode. The range runnable hides it.
                    tv_bp_range.setVisibility(View.VISIBLE);
                    tv_date_period.setText(bpByDay.year + "年" + bpByDay.month + "月" + bpByDay.day + "日");
                    tv_bp_range.setText(valueText(bpByDay.maxLowBp + "/" + bpByDay.minLowBp + "-" + bpByDay.maxHighBp + "/" + bpByDay.minHighBp, "血压范围"));
                    tv_average_bp.setText(valueText(bpByDay.highAverage + "/" + bpByDay.lowAverage, "平均血压"));
                    bar_chart.setData(bpByDay.barData);
                    bar_chart.invalidate();
                    dismissProgress();
                }
            });
        }
    };

    private Runnable daysBpRunnable = new Runnable() {
        @Override
        public void run() {
            final int seq = mLoadSeq;
            // Week mode asks for 7 days. Any other mode asks for 31, matching the 31 bars the axis
            // formatter labels.
            int period = mIndicatorPos == 1 ? 7 : 31;
            BpDays days = WatchDataManager.getBpByDays(BloodPressActivity.this, mYear, mMonth, mDay, period);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The result is dropped if a newer load started or day mode was entered
                    // meanwhile. bpByDay is not touched here, so share keeps using the last loaded
                    // day.
                    if (seq != mLoadSeq || mIndicatorPos == 0) return;
                    barEntries = days.barEntries;

                    tv_bp_range.setVisibility(View.GONE);
                    tv_date_period.setText(days.startYear + "年" + days.startMonth + "月" + days.startDay + "日 - "
                            + days.endYear + "年" + days.endMonth + "月" + days.endDay + "日");
                    tv_average_bp.setText(valueText(days.highAverage + "/" + days.lowAverage, "平均血压"));
                    bar_chart.setData(days.barData);
                    bar_chart.invalidate();
                    dismissProgress();
                }
            });
        }
    };

    private void previous() {
        if (mIndicatorPos == 0) {
            // Steps one day back. totalDate converts the resulting millis back into year, month
            // and day.
            long time = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - WatchDataManager.DAY_MILLIS;
            totalDate(time);
            getDayBpData();
        } else if (mIndicatorPos == 1 || mIndicatorPos == 2) {
            // The end date moves back by a whole period. With a 7-bar or 31-bar layout, the new
            // range then ends on the day before the old one began.
            int period = mIndicatorPos == 1 ? 7 : 31;
            long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - WatchDataManager.DAY_MILLIS * period;
            int[] dateArray = WatchDataManager.getYmdByMillis(millis);
            mYear = dateArray[0];
            mMonth = dateArray[1];
            mDay = dateArray[2];
            getDaysBpData();
        }
    }

    private void next() {
        if (mIndicatorPos == 0) {
            long time = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) + WatchDataManager.DAY_MILLIS;
            long now = System.currentTimeMillis();
            // The date advances only while the parsed next day is still before now, so it never
            // passes today. The current day is reloaded in either case.
            if (time < now) {
                totalDate(time);
            }
            getDayBpData();
        } else if (mIndicatorPos == 1 || mIndicatorPos == 2) {
            int period = mIndicatorPos == 1 ? 7 : 31;
            long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) + WatchDataManager.DAY_MILLIS * period;
            // A range step that would end after now is ignored and nothing reloads, unlike in day
            // mode.
            if (millis <= TimeUtils.getNowMills()) {
                int[] dateArray = WatchDataManager.getYmdByMillis(millis);
                mYear = dateArray[0];
                mMonth = dateArray[1];
                mDay = dateArray[2];
                getDaysBpData();
            }
        }
    }

    /**
     * Used in the range modes. An empty or null list, or a selected index out of range, shows
     * dashes.
     */
    private void setBpPeriodDays(List<BarEntry> barEntries) {
        if (barEntries == null || barEntries.size() == 0) {
            tv_period_bp.setText(periodBp("--", "--"));
            return;
        }
        if (mBarSelected != -1 && mBarSelected < barEntries.size()) {
            BarEntry pillodyBarEntry = barEntries.get(mBarSelected);
            float[] yVals = pillodyBarEntry.getYVals();
            String time = pillodyBarEntry.getData().toString();
            // Each bar is stacked: yVals[0] is the lower value and yVals[1] the gap up to the
            // upper one, so {80, 40} shows 120/80. The time label comes from the entry's data
            // object, which must be non-null.
            String value = (int) (yVals[0] + yVals[1]) + "/" + (int) (yVals[0]);
            tv_period_bp.setText(periodBp(time, value));
        } else {
            tv_period_bp.setText(periodBp("--", "--"));
        }
    }

    private void setBpPeriodDay(Entry e) {
        if (e != null) {
            int xVal = (int) e.getX();
            float yVal = e.getY();
            // The hours are offset from today's midnight only to format HH:mm, so bar 9 yields
            // 09:00-10:00.
            Calendar instance = Calendar.getInstance();
            instance.setTime(new Date());
            instance.set(Calendar.HOUR_OF_DAY, 0);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            long firstDay = instance.getTimeInMillis();
            String startHour = TimeUtils.millis2String(firstDay + xVal * 3600000, TimeUtils.getSafeDateFormat("HH:mm"));
            String endHour = TimeUtils.millis2String(firstDay + 3600000 * (xVal + 1), TimeUtils.getSafeDateFormat("HH:mm"));
            // The reading is built from the stacked values at the selected index, in the same way
            // as in setBpPeriodDays.
            if (mBarSelected != -1 && mBarSelected < barEntries.size()) {
                BarEntry pillodyBarEntry = barEntries.get(mBarSelected);
                float[] yVals = pillodyBarEntry.getYVals();
                String value = (int) (yVals[0] + yVals[1]) + "/" + (int) (yVals[0]);
                tv_period_bp.setText(periodBp(startHour + "-" + endHour, value));
            } else {
                tv_period_bp.setText(periodBp("--", "--"));
            }
        } else {
            tv_period_bp.setText(periodBp("--", "--"));
        }
    }

    /**
     * Builds two lines: a smaller time label on top and the bold reading below, both in the same
     * dark colour.
     */
    private SpannableStringBuilder periodBp(String time, String value) {
        int timeSize = (int) getResources().getDimension(R.dimen.pt_36);
        int valSize = (int) getResources().getDimension(R.dimen.pt_42);
        return new SpanUtils().appendLine(time)
                .setFontSize(timeSize)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append(value)
                .setFontSize(valSize)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .setBold()
                .create();
    }

    /**
     * Puts the reading on the first line in a larger size, with its description below in a
     * smaller, lighter colour.
     */
    private SpannableStringBuilder valueText(String value, String desc) {
        int valSize = (int) getResources().getDimension(R.dimen.pt_44);
        int descSize = (int) getResources().getDimension(R.dimen.pt_36);
        return new SpanUtils().appendLine(value)
                .setFontSize(valSize)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append(desc)
                .setFontSize(descSize)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c797878))
                .create();
    }
}
