/*
 * Shows a wearable's step data for a single day, or for a 7- or 31-day span ending on a selected
 * date, as summary text, a bar chart and a goal progress bar. The tabs, the calendar dialog and
 * the previous/next buttons only change mIndicatorPos and the year/month/day fields, then call
 * getDayStep or getDaysStep. Those methods queue a runnable on the IO pool, which snapshots the
 * selection, loads data through WatchDataManager and then fills the views on the UI thread. A
 * result is dropped if the selection changed while it loaded, so only the newest request reaches
 * the screen. The bar chart's x-axis formatter reads the same shared fields to label the bars.
 */
package com.alribex.dawn.device.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.adapter.StepProgressAdapter;
import com.alribex.dawn.device.bean.StepData;
import com.alribex.dawn.device.bean.StepDaysData;
import com.alribex.dawn.device.dialog.WatchCalenderDialog;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.alribex.dawn.device.manager.WatchViewManager;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.wosmart.ukprotocollibary.util.SPWristbandConfigInfo;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class StepActivity extends BaseActivity {


    @BindView(R.id.tv_date_period)
    TextView tv_date_period;
    @BindView(R.id.indicator_tabs)
    MagicIndicator indicator_tabs;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_calorie)
    TextView tv_calorie;
    @BindView(R.id.bar_chart)
    BarChart bar_chart;
    @BindView(R.id.tv_step)
    TextView tv_step;
    @BindView(R.id.tv_average_distance)
    TextView tv_average_distance;
    @BindView(R.id.tv_average_calorie)
    TextView tv_average_calorie;
    @BindView(R.id.tv_average_step)
    TextView tv_average_step;
    @BindView(R.id.tv_standard)
    TextView tv_standard;
    @BindView(R.id.card_progress)
    CardView card_progress;
    @BindView(R.id.tv_step_day)
    TextView tv_step_day;
    @BindView(R.id.pv_progress_step)
    ProgressBar pv_progress_step;
    @BindView(R.id.fl_progress)
    FrameLayout fl_progress;
    @BindView(R.id.tv_target_step)
    TextView tv_target_step;
    @BindView(R.id.iv_step_progress)
    ImageView iv_step_progress;
    @BindView(R.id.recycler_step)
    RecyclerView recycler_step;

    /**
     * Tab labels for day, week and month, in the order that gives mIndicatorPos its meaning: 0 is
     * day, 1 is week, 2 is month.
     */
    private final String[] DATE_PERIOD = {" 日 ", " 周 ", " 月 "};
    /**
     * Keeps the tab indicator in step with mIndicatorPos; the calendar dialog and the tab clicks
     * both call handlePageSelected so the highlight follows code-driven changes.
     */
    private FragmentContainerHelper dateIndicator = new FragmentContainerHelper();
    private int mIndicatorPos;
    /**
     * Selected date with a 1-based month. In day mode it is the day shown; in week or month mode
     * it is the last day of the span.
     */
    private int mYear, mMonth, mDay;
    private ExecutorService mThreadPool;
    private StepData stepByDay;
    /**
     * Daily goal read once in initData; it is the divisor for the progress percentage and is
     * passed along when sharing.
     */
    private int stepTarget;
    private StepProgressAdapter stepProgressAdapter;


    @Override
    protected int contentView() {
        return R.layout.activity_step;
    }

    @Override
    protected void initView() {

        mNavigationView.setTitle("步数");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);// 加载成功状态
        WatchViewManager.initStepBar(this, bar_chart);


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Fills the horizontal recycler with 70 null entries, one item per element, before any
        // data arrives.
        setStepProgress(70);

        // Sets the selected date to today before the first load, because the runnable reads mYear,
        // mMonth and mDay when it starts.
        totalDate(System.currentTimeMillis());
        stepTarget = SPWristbandConfigInfo.getTotalStep(this);
        tv_target_step.setText("目标步数: " + stepTarget + "步");
        mThreadPool = ThreadUtils.getIoPool();
        // mIndicatorPos is still 0 here, so the first screen is the day view for today.
        mThreadPool.execute(dayStepRunnable);
    }

    @Override
    protected void initListener() {
        mNavigationView.setNegativeIcon(R.drawable.icon_navignation_share).setOnClickListener(view -> {
            // In week or month mode, stepByDay still holds the last loaded day, so sharing sends
            // that day's figures with that day's date.
            if (stepByDay != null)
                NavigationUtils.shareHr(this, stepByDay.year, stepByDay.month, stepByDay.day, stepByDay.distance, stepByDay.step, stepByDay.calorie, stepTarget);
        });
        mNavigationView.setNegativeSecondIcon(R.drawable.heart_rate_calender).setOnClickListener(view -> {
            WatchCalenderDialog dialog = new WatchCalenderDialog(this, WatchCalenderDialog.WATCH_DATA_SPORT, mYear, mMonth, mDay);
            dialog.setOnDateChangedListener((widget, date, selected) -> {
                mYear = date.getYear();
                // Adds 1 to the dialog's month to get the 1-based month the rest of the class
                // uses.
                mMonth = date.getMonth() + 1;
                mDay = date.getDay();
                // A date chosen in the calendar always opens in day mode, so the tab is reset
                // before the day load starts.
                mIndicatorPos = 0;
                dateIndicator.handlePageSelected(mIndicatorPos);
                getDayStep();
            });
            new XPopup.Builder(this).asCustom(dialog).show();

        });


        bar_chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is the bar index; in week and month mode it is turned back into a
                // calendar date counted from the selected end date.
                int index = (int) value;
                if (mIndicatorPos == 1) {
                    // Week mode: index 6 gives an offset of 7-6-1 = 0, the selected day itself,
                    // and index 0 gives the date 6 days earlier, shown as "MM/dd".
                    long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - (7 - index - 1) * WatchDataManager.DAY_MILLIS;
                    int[] ymd = WatchDataManager.getYmdByMillis(millis);
                    int month = ymd[1];
                    int day =  ymd[2];
                    return (month < 10 ? "0" : "") + month + "/" + (day < 10 ? "0" : "") + day;
                } else if (mIndicatorPos == 2) {
                    // Month mode: index 30 maps to the selected day and index 0 to 30 days before
                    // it.
                    long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - (30 - index) * WatchDataManager.DAY_MILLIS;
                    int[] ymd = WatchDataManager.getYmdByMillis(millis);
                    int month = ymd[1];
                    int day =  ymd[2];
                    return (month < 10 ? "0" : "") + month + "/" + (day < 10 ? "0" : "") + day;
                } else {
                    // Day mode shows the raw index.
                    return index + "";
                }
            }
        });


        final CommonNavigator navigatorCenter = new CommonNavigator(this);
        navigatorCenter.setAdjustMode(true);
        navigatorCenter.setAdapter(new CommonNavigatorAdapter() {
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

                simplePagerTitleView.setOnClickListener(v -> {
                    // Tapping the tab that is already selected does nothing, so the shown date is
                    // not reset to today.
                    if (mIndicatorPos == index) return;

                    mIndicatorPos = index;


                    // A change of mode always starts again from today's date, whatever date was
                    // being viewed before.
                    int[] ymd = WatchDataManager.getTodayDate();
                    mYear = ymd[0];
                    mMonth = ymd[1];
                    mDay = ymd[2];

                    // 切换不同模式后，默认获取当前日期的数据
                    switch (index) {
                        case 0:
                            getDayStep();
                            break;
                        case 1:
                        case 2:
                            getDaysStep();
                            break;
                    }
                    // Moves the indicator only after the load has been queued; the load does not
                    // read the indicator, only mIndicatorPos.
                    dateIndicator.handlePageSelected(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(8);
                indicator.setColors(ContextCompat.getColor(StepActivity.this, R.color.c32a57c));
                return indicator;
            }
        });
        indicator_tabs.setNavigator(navigatorCenter);
        dateIndicator.attachMagicIndicator(indicator_tabs);


    }

    /**
     * Both buttons move the selected date by one unit of the current mode: one day, 7 days or 31
     * days.
     */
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

    /**
     * 时间解析
     */
    private void totalDate(long millis) {
        // Formats the time with WatchDataManager.FORMAT and splits it on ":", so this parsing
        // relies on that format giving year, month and day joined by colons in that order.
        String format = TimeUtils.millis2String(millis, WatchDataManager.FORMAT);
        String[] date = format.split(":");
        mYear = Integer.parseInt(date[0]);
        mMonth = Integer.parseInt(date[1]);
        mDay = Integer.parseInt(date[2]);
    }

    /**
     * previous
     */
    private void previous() {
        if (mIndicatorPos == 0) {
            // Day mode steps back one day from the start of the selected date, e.g. 2:1 in the
            // format becomes the last day of January.
            long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - WatchDataManager.DAY_MILLIS;
            totalDate(millis);
            getDayStep();
        } else if (mIndicatorPos == 1 || mIndicatorPos == 2) {

            // Week mode moves the end date back 7 days and month mode moves it back 31 days, so
            // the spans follow one another without gaps or overlap.
            long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) - (mIndicatorPos == 1 ? 7 : 31) * WatchDataManager.DAY_MILLIS;
            int[] ymd = WatchDataManager.getYmdByMillis(millis);
            mYear = ymd[0];
            mMonth = ymd[1];
            mDay = ymd[2];
            getDaysStep();
        }
    }

    /**
     * next
     */
    private void next() {
        if (mIndicatorPos == 0) {
            // next
            long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) + WatchDataManager.DAY_MILLIS;
            // The day moves forward only while the new day starts before now, so it stops at
            // today; the day is reloaded either way.
            if (millis < System.currentTimeMillis()) {
                totalDate(millis);
            }
            getDayStep();

        } else if (mIndicatorPos == 1 || mIndicatorPos == 2) {
            long millis = TimeUtils.string2Millis(mYear + ":" + mMonth + ":" + mDay, WatchDataManager.FORMAT) + (mIndicatorPos == 1 ? 7 : 31) * WatchDataManager.DAY_MILLIS;
            // A move that would put the end date in the future is ignored and nothing is reloaded.
            if (millis > TimeUtils.getNowMills()) return;
            int[] ymd = WatchDataManager.getYmdByMillis(millis);
            mYear = ymd[0];
            mMonth = ymd[1];
            mDay = ymd[2];
            getDaysStep();
        }
    }


    private void getDayStep() {
        showProgress();
        // The pool is cancelled before the new load is queued; any older load that still finishes
        // is dropped by the guard inside the runnable.
        ThreadUtils.cancel(mThreadPool);
        mThreadPool.execute(dayStepRunnable);
    }

    /**
     * Runs on the IO pool and assigns stepByDay on the UI thread. The share button reads that
     * field, so it only works after the first day load.
     */
    private Runnable dayStepRunnable = new Runnable() {
        @Override
        public void run() {
            {
                // Takes a copy of the selected date before the slow lookup so it can be checked
                // against the live fields once the result is back on the UI thread.
                final int year = mYear, month = mMonth, day = mDay;
                final StepData data = WatchDataManager.getStepByDay(StepActivity.this, year, month, day);
                ThreadUtils.runOnUiThread(() -> {
                    // A load whose tab or date is no longer the selected one shows nothing.
                    if (mIndicatorPos != 0 || year != mYear || month != mMonth || day != mDay) return;
                    stepByDay = data;
                    tv_date_period.setText(stepByDay.year + "年" + stepByDay.month + "月" + stepByDay.day + "日");
                    // Distance is divided by 1000 and labelled km, e.g. 2500 becomes 2.5 before
                    // StoreUtils formats it.
                    String distance = StoreUtils.retailFormatPrice(stepByDay.distance / 1000D);
                    // Calories are divided by 1000 and truncated by the int cast, e.g. 153400
                    // shows as 153.
                    int calorie = (int) (stepByDay.calorie / 1000L);
                    tv_step_day.setText(valueText(stepByDay.step + "", "总步数"));
                    tv_distance.setText(valueText(distance + "km", "距离"));
                    tv_calorie.setText(valueText(calorie + "千卡", "消耗"));
                    // Ratio of steps to the goal, e.g. 6000 of 8000 gives 0.75; it drives both the
                    // marker position and the progress bar, which gets 75.
                    double percentage = (double) stepByDay.step / stepTarget;
                    setStepPercentage(percentage);
                    pv_progress_step.setProgress((int) (percentage * 100));


                    // Day mode shows the progress card and hides the period summary views with
                    // INVISIBLE, so they keep their layout space.
                    card_progress.setVisibility(View.VISIBLE);
                    tv_step.setVisibility(View.INVISIBLE);
                    tv_average_distance.setVisibility(View.INVISIBLE);
                    tv_average_calorie.setVisibility(View.INVISIBLE);
                    tv_average_step.setVisibility(View.INVISIBLE);
                    tv_standard.setVisibility(View.INVISIBLE);

                    bar_chart.setData(stepByDay.barData);
                    bar_chart.invalidate();

                    dismissProgress();
                });
            }
        }
    };

    private Runnable daysStepRunnable = new Runnable() {
        @Override
        public void run() {
            {

                // Snapshots the mode as well as the date, because the same runnable serves week (7
                // days) and month (31 days) and the span size comes from pos.
                final int year = mYear, month = mMonth, day = mDay, pos = mIndicatorPos;
                // Asks for a span of 7 or 31 days ending at the selected date, matching the step
                // size of previous and next.
                StepDaysData stepByDays = WatchDataManager.getStepByDays(StepActivity.this, year, month, day, pos == 1 ? 7:31);
                ThreadUtils.runOnUiThread(() -> {
                    // Drops the result if the mode or end date changed during the load.
                    if (pos != mIndicatorPos || year != mYear || month != mMonth || day != mDay) return;

                    String distance = StoreUtils.retailFormatPrice(stepByDays.distance / 1000D);
                    int calorie = (int) (stepByDays.calorie / 1000L);
                    String average_distance = StoreUtils.retailFormatPrice(stepByDays.averageDailyDistance / 1000D);
                    String average_calorie = StoreUtils.retailFormatPrice(stepByDays.averageDailyCalorie / 1000L);

                    // The progress card is removed with GONE, so in week and month mode the
                    // summary rows take its place.
                    card_progress.setVisibility(View.GONE);
                    tv_step.setVisibility(View.VISIBLE);
                    tv_average_distance.setVisibility(View.VISIBLE);
                    tv_average_calorie.setVisibility(View.VISIBLE);
                    tv_average_step.setVisibility(View.VISIBLE);
                    tv_standard.setVisibility(View.VISIBLE);

                    tv_distance.setText(valueText(distance + "km", "距离"));
                    tv_calorie.setText(valueText(calorie + "千卡", "消耗"));
                    tv_step.setText(valueText(stepByDays.step + "步", "总步数"));
                    tv_average_distance.setText(valueText(average_distance + "km", "日均距离"));
                    tv_average_calorie.setText(valueText(average_calorie + "千卡", "日均消耗"));
                    tv_average_step.setText(valueText(stepByDays.averageDailyStep + "步", "日均步数"));
                    // mIndicatorPos equals pos here thanks to the guard above, so the label
                    // matches the span that was loaded.
                    tv_standard.setText(valueText(stepByDays.standards + "天", mIndicatorPos == 1 ? "周连续达标天数":"月连续达标天数"));


                    // The heading shows the first and last day of the span that the data layer
                    // returned, not the fields held by this class.
                    tv_date_period.setText(stepByDays.startYear + "年" + stepByDays.startMonth + "月" + stepByDays.startDay + "日" + " - " +
                            +stepByDays.endYear + "年" + stepByDays.endMonth + "月" + stepByDays.endDay + "日");

                    bar_chart.setData(stepByDays.barData);
                    bar_chart.invalidate();

                    dismissProgress();
                });
            }
        }
    };


    /**
     * Same sequence as getDayStep, but for the multi-day view; mIndicatorPos must already be 1 or
     * 2, since the runnable treats anything but 1 as a 31-day span.
     */
    private void getDaysStep() {
        showProgress();
        ThreadUtils.cancel(mThreadPool);
        mThreadPool.execute(daysStepRunnable);
    }


    /**
     * 两行文字：上行大字数值，下行小字说明
     *
     * @param bigText   大文字
     * @param smallText 小文字
     */
    private SpannableStringBuilder valueText(String bigText, String smallText) {
        // Font sizes come from dimension resources in pixels; appendLine puts the value on the
        // first line and the caption on the second.
        int tvBigSize = (int) getResources().getDimension(R.dimen.pt_44);
        int tvSmallSize = (int) getResources().getDimension(R.dimen.pt_36);
        return new SpanUtils().appendLine(bigText)
                .setFontSize(tvBigSize)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append(smallText)
                .setFontSize(tvSmallSize)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c797878))
                .create();
    }


    @Override
    public void onLoadFail(String errorMsg) {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    private void setStepPercentage(double percentage) {
        // 866 is the full travel of the marker along the bar, so a ratio of 1.0 puts it at the
        // end.
        int maxWidth = 866;
        // Copies the current layout params so the marker keeps its size and gravity and only its
        // left margin changes.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((FrameLayout.LayoutParams) iv_step_progress.getLayoutParams());
        // For 0.75 the left margin is 649; past 34 it is moved back by 34, so 649 becomes 615,
        // while values of 34 or less stay as they are.
        int left = (int) (percentage * maxWidth);
        layoutParams.leftMargin = left > 34 ? left - 34 : left;
        iv_step_progress.setLayoutParams(layoutParams);
    }

    /**
     * @param size 显示大小
     */
    private void setStepProgress(int size) {
        String[] strings = new String[size];
        // The first call creates the adapter and its horizontal layout; later calls only swap in a
        // new list of the given size.
        if (stepProgressAdapter == null) {
            stepProgressAdapter = new StepProgressAdapter(Arrays.asList(strings));
            recycler_step.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            recycler_step.setAdapter(stepProgressAdapter);
        } else {
            stepProgressAdapter.setNewData(Arrays.asList(strings));
        }

    }


}
