/*
 * Shows the watch home screen: today's step summary, the latest heart rate, temperature, sleep and
 * blood pressure charts, and the user's stored targets. initView styles the four charts through
 * WatchViewManager. initData records today's date and submits six Runnables to the IO pool. Five
 * of them read data off the main thread and post view updates back with ThreadUtils.runOnUiThread;
 * the sixth asks the watch to sync and reports failure through the Handler. Temperature and blood
 * pressure lists that the watch sends during a sync arrive in the overridden callbacks and are
 * saved one row per item.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.bean.BpDay;
import com.alribex.dawn.device.bean.HeartRateData;
import com.alribex.dawn.device.bean.SleepDay;
import com.alribex.dawn.device.bean.TemperatureData;
import com.alribex.dawn.device.db.BpData;
import com.alribex.dawn.device.db.TempData;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.alribex.dawn.device.manager.WatchFunctionManager;
import com.alribex.dawn.device.manager.WatchViewManager;
import com.alribex.dawn.device.storage.WatchSP;
import com.alribex.dawn.entity.MoveMentEvent;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBeginPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpListItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerBpListPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerRateItemPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerRateListPacket;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerTodaySumSportPacket;
import com.wosmart.ukprotocollibary.model.db.GlobalGreenDAO;
import com.wosmart.ukprotocollibary.model.sport.SportData;
import com.wosmart.ukprotocollibary.util.SPWristbandConfigInfo;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;

/**
 * 手表首页
 */
public class WatchPageActivity extends WatchBaseActivity {

    /**
     * The views below are bound by id through ButterKnife annotations; chart groups 1 to 4 each
     * pair a title, a date and a range text with one chart.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_chat_title_1)
    TextView tv_chat_title_1;
    @BindView(R.id.tv_chat_date_1)
    TextView tv_chat_date_1;
    @BindView(R.id.tv_chat_average_1)
    TextView tv_chat_average_1;
    @BindView(R.id.line_chat_1)
    LineChart line_chat_1;
    @BindView(R.id.tv_chat_title_2)
    TextView tv_chat_title_2;
    @BindView(R.id.tv_chat_date_2)
    TextView tv_chat_date_2;
    @BindView(R.id.tv_chat_average_2)
    TextView tv_chat_average_2;
    @BindView(R.id.bubble_chat_2)
    BubbleChart bubble_chat_2;
    @BindView(R.id.tv_chat_title_3)
    TextView tv_chat_title_3;
    @BindView(R.id.tv_chat_date_3)
    TextView tv_chat_date_3;
    @BindView(R.id.tv_chat_average_3)
    TextView tv_chat_average_3;
    @BindView(R.id.bar_chat_3)
    HorizontalBarChart bar_chat_3;
    @BindView(R.id.tv_chat_title_4)
    TextView tv_chat_title_4;
    @BindView(R.id.tv_chat_date_4)
    TextView tv_chat_date_4;
    @BindView(R.id.tv_chat_average_4)
    TextView tv_chat_average_4;
    @BindView(R.id.bar_chart_4)
    BarChart bar_chart_4;
    @BindView(R.id.tv_step_target)
    TextView tv_step_target;
    @BindView(R.id.tv_calorie)
    TextView tv_calorie;
    @BindView(R.id.tv_sleep_period)
    TextView tv_sleep_period;
    @BindView(R.id.tv_target_sleep_time)
    TextView tv_target_sleep_time;
    @BindView(R.id.tv_wake_up_time)
    TextView tv_wake_up_time;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_blood_sugar)
    TextView tv_blood_sugar;

    /**
     * The step summary row is filled only by stepRunnable.
     */
    @BindView(R.id.tv_day_step)
    TextView tv_day_step;
    @BindView(R.id.tv_day_kilometer)
    TextView tv_day_kilometer;
    @BindView(R.id.tv_day_calorie)
    TextView tv_day_calorie;
    @BindView(R.id.tv_day_rate)
    TextView tv_day_rate;

    /**
     * The pool is cancelled through ThreadUtils in onDestroy.
     */
    private ExecutorService mThreadPool;
    /**
     * These are the message codes syncData sends to the Handler; only the failure code has a
     * branch there.
     */
    private final int MSG_SYNC_DATA_SUCCESS = 1;
    private final int MSG_SYNC_DATA_FAIL = 2;

    /**
     * mMonth is 1-based, because initData adds 1 to Calendar.MONTH. mTargetStep is set in onResume
     * and is the divisor in stepRunnable's percentage.
     */
    private int mYear, mMonth, mDay, mTargetStep = 0;

    @Override
    protected int contentView() {
        return R.layout.activity_watch_page;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("手表主页");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        // Pull-to-refresh and load-more are both switched off, so the layout only scrolls.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(false);
        //初始化图表
        WatchViewManager.initHrLine(this, line_chat_1);
        WatchViewManager.initTempBubble(this, bubble_chat_2);
        WatchViewManager.initSleepBar(this, bar_chat_3);
        WatchViewManager.initBpBarChart(this, bar_chart_4);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1, the form passed to
        // loadSportDataByDate and getTodayMillis.
        mMonth = c.get(Calendar.MONTH) + 1;
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mThreadPool = ThreadUtils.getIoPool();
        // These tasks may run in parallel on the pool. None reads another's result, and each posts
        // its own UI update.
        mThreadPool.execute(heartRate);
        mThreadPool.execute(stepRunnable);
        mThreadPool.execute(sleep);
        mThreadPool.execute(bloodPress);
        mThreadPool.execute(temperature);
        mThreadPool.execute(syncData);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The targets are reread on every resume, so edits made on the target settings page show
        // when the user returns.
        mTargetStep = SPWristbandConfigInfo.getTotalStep(this);
        int calorie = WatchSP.getTargetCalorie();
        int sleep = WatchSP.getTargetSleepPeriod();
        int hour = WatchSP.getWakeUpTimeHour();
        int minutes = WatchSP.getWakeUpTimeMinutes();
        tv_step_target.setText(valueText(String.valueOf(mTargetStep), "运动目标/步"));
        tv_calorie.setText(valueText(String.valueOf(calorie), "减脂目标/千卡"));
        tv_sleep_period.setText(valueText(String.valueOf(sleep), "睡眠周期/个"));
        // Target hours are cycles times 1.5, formatted to one decimal; for example, 5 cycles gives
        // 7.5.
        tv_target_sleep_time.setText(valueText(StoreUtils.retailFormatPrice(sleep * 1.5, 1), "目标时长/小时"));
        tv_wake_up_time.setText(valueText(WatchDataManager.getNumber10(hour) + ":" + WatchDataManager.getNumber10(minutes), "目标起床时间"));
        // Weight and blood sugar come from the current user profile held by UserManager.
        tv_weight.setText(valueText(UserManager.getInstance().getUser().getWeight(), "体重/kg"));
        tv_blood_sugar.setText(valueText(UserManager.getInstance().getUser().getSugar(), "血糖/mmol/L"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null clears every pending message, so no sync-failure toast is handled after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        ThreadUtils.cancel(mThreadPool);
    }

    @OnClick({R.id.card_data, R.id.iv_watch, R.id.cv_hr, R.id.card_temp, R.id.card_bp, R.id.card_sleep, R.id.card_target, R.id.card_step})
    public void onClick(View view) {
        // Each card id opens its detail page through NavigationUtils; any other id does nothing.
        switch (view.getId()) {
            case R.id.cv_hr:
                NavigationUtils.heartRate(this);
                break;
            case R.id.card_temp:
                NavigationUtils.temperature(this);
                break;
            case R.id.card_bp:
                NavigationUtils.bloodPress(this);
                break;
            case R.id.card_sleep:
                NavigationUtils.sleep(this);
                break;
            case R.id.card_data:
                NavigationUtils.myWatchData(this);
                break;
            case R.id.iv_watch:
                NavigationUtils.watchFunction(this);
                break;
            case R.id.card_target:
                NavigationUtils.settingTarget(this);
                break;
            case R.id.card_step:
                NavigationUtils.step(this);
                break;
        }
    }

    @Override
    public void onError(int error) {
        super.onError(error);
        // The raw error code is appended to the toast text.
        showToast("异常错误" + error);
    }

    @Override
    public void onSyncDataBegin(ApplicationLayerBeginPacket beginPacket) {
        super.onSyncDataBegin(beginPacket);
        LogUtils.e("血压", "onSyncDataBegin");
    }

    @Override
    public void onTemperatureList(ApplicationLayerRateListPacket rateListPacket) {
        super.onTemperatureList(rateListPacket);
        //存储体温
        for (ApplicationLayerRateItemPacket rateItemPacket : rateListPacket.getRateList()) {
            // The device reports a short year, so 2000 is added to store a four-digit year. Each
            // list item becomes its own TempData row.
            TempData data = new TempData(rateItemPacket.getYear() + 2000, rateItemPacket.getMonth(), rateItemPacket.getDay(), rateItemPacket.getMinutes(),
                    rateItemPacket.getSequenceNum(), rateItemPacket.getValue(), rateItemPacket.getTemperature(), rateItemPacket.isWearStatus(), rateItemPacket.isAdjustStatus(),
                    rateItemPacket.getTempOriginValue());
            data.save();
        }
        // Only the item count is logged.
        LogUtils.e("温度", "temperature size = " + rateListPacket.getRateList().size());
    }

    @Override
    public void onBpList(ApplicationLayerBpListPacket bpListPacket) {
        super.onBpList(bpListPacket);
        //存储血压
        for (ApplicationLayerBpListItemPacket bpItemPacket : bpListPacket.getBpListItemPackets()) {
            LogUtils.e("血压", "bpItem = " + bpItemPacket.toString());
            // The year gets the same 2000 offset as temperature. The low and high readings are
            // stored with the item's minutes and sequence number.
            BpData data = new BpData(bpItemPacket.getmYear() + 2000, bpItemPacket.getmMonth(), bpItemPacket.getmDay(), bpItemPacket.getmItemCount(),
                    bpItemPacket.getmMinutes(), bpItemPacket.getmSequenceNum(), bpItemPacket.getmLowValue(), bpItemPacket.getmHighValue());
            data.save();
        }
        LogUtils.e("血压", "bp size = " + bpListPacket.getBpListItemPackets().size());
    }

    @Override
    public void onSyncDataEnd(ApplicationLayerTodaySumSportPacket todaySumSportPacket) {
        super.onSyncDataEnd(todaySumSportPacket);
        // The end of a sync only writes a log line.
        LogUtils.e("血压", "onSyncDataEnd");
    }

    /**
     * The load and state callbacks are empty, so these events change nothing on this screen.
     */
    @Override
    public void onLoadFail(String message) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    /**
     * Builds two-line text. appendLine puts the value on the first line, large and dark, and the
     * unit follows below, smaller and lighter. The pixel sizes are read from dimens on every call.
     */
    private SpannableStringBuilder valueText(String value, String unit) {
        int valueTxtSize = (int) getResources().getDimension(R.dimen.pt_44);
        int unitTxtSize = (int) getResources().getDimension(R.dimen.pt_36);
        return new SpanUtils().appendLine(value).setFontSize(valueTxtSize).setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append(unit).setFontSize(unitTxtSize).setForegroundColor(ContextCompat.getColor(this, R.color.c797878)).create();
    }

    /**
     * The no-argument Handler binds to the thread that creates it, which is the thread
     * constructing the activity. That lets syncData run on a pool thread while the toast shows on
     * the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // MSG_SYNC_DATA_SUCCESS matches no case, so a successful request shows nothing.
                case MSG_SYNC_DATA_FAIL:
                    showToast("同步数据失败");
                    break;
            }
        }
    };

    /**
     * 获取当天计步数据，计步、卡路里、距离
     */
    private SportData getStepByDay() {
        // mMonth is already 1-based here.
        List<SportData> loadSportData = GlobalGreenDAO.getInstance().loadSportDataByDate(mYear, mMonth, mDay);
        //今天总的运动数据
        SportData data = new SportData();
        // With no records, the fresh SportData is returned without any summing.
        if (loadSportData == null || loadSportData.size() == 0)
            return data;
        // Sums steps, calories and distance over all records of the day; for example, records of
        // 1200 and 800 steps give 2000.
        for (SportData sportData : loadSportData) {
            int stepCount = data.getStepCount();
            int calorie = data.getCalory();
            int distance = data.getDistance();
            data.setStepCount(stepCount + sportData.getStepCount());
            data.setCalory(calorie + sportData.getCalory());
            data.setDistance(distance + sportData.getDistance());
        }
        return data;
    }

    private Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            // The database read runs on the pool thread; only the view updates below go to the UI
            // thread.
            SportData sportData = getStepByDay();//运动数据实体
            // Code 103 hands today's steps to the movement page, which may open later, for the
            // step challenge's check-in.
            MoveMentEvent event = new MoveMentEvent(103);
            event.setStep(String.valueOf(sportData.getStepCount()));
            // The event is posted sticky, so EventBus keeps the latest one for subscribers that
            // register after this post.
            EventBus.getDefault().postSticky(event);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Metres are divided as a double before formatting, so part kilometres reach
                    // the text. For example, 2750 becomes 2.75.
                    String kilometer = StoreUtils.retailFormatPrice(sportData.getDistance() / 1000.0, 2);
                    // Integer division drops the remainder; for example, 2750 becomes 2.
                    int kilocalorie = sportData.getCalory() / 1000;
                    // Steps are divided as a double, scaled to percent, then truncated. For
                    // example, 6500 steps with a target of 8000 gives 81.25, shown as 81.
                    int rate = (int) ((double) sportData.getStepCount() / mTargetStep * 100);
                    tv_day_step.setText(valueText(String.valueOf(sportData.getStepCount()), "步数/步"));
                    tv_day_kilometer.setText(valueText(kilometer, "距离/km"));
                    tv_day_calorie.setText(valueText(String.valueOf(kilocalorie), "消耗/千卡"));
                    tv_day_rate.setText(valueText(String.valueOf(rate), "达标百分比/%"));
                }
            });
        }
    };

    private Runnable heartRate = new Runnable() {
        @Override
        public void run() {
            // A null result returns before any UI post, so the chart keeps only its initial
            // styling.
            HeartRateData hrData = WatchDataManager.getHrDataByDate(WatchPageActivity.this);
            if (hrData == null) return;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_chat_title_1.setText(hrData.text);
                    // The icon goes on the start side at its own size; the zeros leave the other
                    // three sides empty.
                    tv_chat_title_1.setCompoundDrawablesRelativeWithIntrinsicBounds(hrData.drawableId, 0, 0, 0);
                    tv_chat_date_1.setText(hrData.month + "月" + hrData.day + "日");
                    // Shows the day's lowest to highest heart rate per minute.
                    tv_chat_average_1.setText(hrData.minHr + "~" + hrData.maxHr + "次/分");
                    line_chat_1.setData(hrData.lineData);
                    line_chat_1.invalidate();
                }
            });
        }
    };

    private Runnable temperature = new Runnable() {
        @Override
        public void run() {
            TemperatureData temp = WatchDataManager.getRecentTemp(WatchPageActivity.this);
            if (temp == null) return;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_chat_title_2.setText(temp.text);
                    tv_chat_title_2.setCompoundDrawablesRelativeWithIntrinsicBounds(temp.drawableId, 0, 0, 0);
                    tv_chat_date_2.setText(temp.month + "月" + temp.day + "日");
                    // Both ends are truncated to one decimal by float2Str.
                    tv_chat_average_2.setText(float2Str(temp.minTemp) + "~" + float2Str(temp.maxTemp) + "℃");
                    YAxis axisLeft = bubble_chat_2.getAxisLeft();
                    // The axis is padded by one degree each side, so the lowest and highest
                    // bubbles sit inside the plot. For example, 36.2 and 37.1 give an axis from
                    // 35.2 to 38.1.
                    axisLeft.setAxisMinimum(temp.minTemp - 1);
                    axisLeft.setAxisMaximum(temp.maxTemp + 1);
                    bubble_chat_2.setData(temp.bubbleData);
                    bubble_chat_2.invalidate();
                }
            });
        }
    };

    private Runnable bloodPress = new Runnable() {
        @Override
        public void run() {
            BpDay bpDay = WatchDataManager.getRecentBp(WatchPageActivity.this);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The text joins maxLowBp/minLowBp, a dash, then maxHighBp/minHighBp, in that
                    // order.
                    tv_chat_average_4.setText(bpDay.maxLowBp + "/" + bpDay.minLowBp + "-" + bpDay.maxHighBp + "/" + bpDay.minHighBp);
                    tv_chat_date_4.setText(bpDay.month + "月" + bpDay.day + "日");
                    bar_chart_4.setData(bpDay.barData);
                    bar_chart_4.invalidate();
                }
            });
        }
    };

    private Runnable sleep = new Runnable() {
        @Override
        public void run() {
            SleepDay sleepDay = WatchDataManager.getSleepByDay(WatchPageActivity.this);
            // A null result leaves the sleep card as initialized.
            if (sleepDay == null) return;
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int minutes = sleepDay.minutes;
                    tv_chat_title_3.setText("睡眠");
                    tv_chat_date_3.setText(sleepDay.month + "月" + sleepDay.day + "日");
                    // Splits total minutes into hours and remainder; for example, 455 shows as
                    // 7小时35分钟.
                    tv_chat_average_3.setText(minutes / 60 + "小时" + minutes % 60 + "分钟");
                    bar_chat_3.setData(sleepDay.barData);
                    bar_chat_3.invalidate();
                    long todayMillis = WatchDataManager.getTodayMillis(mYear, mMonth, mDay);
                    // sleepTime and wakeupTime are multiplied by 60 000 and added to the
                    // getTodayMillis base, so they are read as minute counts, then formatted as
                    // HH:mm.
                    String sleepTime = TimeUtils.millis2String(todayMillis + (sleepDay.sleepTime * 60 * 1000), "HH:mm");
                    String wakeupTime = TimeUtils.millis2String(todayMillis + (sleepDay.wakeupTime * 60 * 1000), "HH:mm");
                    YAxis axisRight = bar_chat_3.getAxisRight();
                    // Forcing exactly two labels places them on the axis minimum and maximum, the
                    // two values the formatter below swaps for the bedtime and wake time.
                    axisRight.setLabelCount(2, true);
                    axisRight.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            // Float equality with the axis bounds picks these two labels; any
                            // other value shows as a raw number.
                            if (value == axis.mAxisMinimum)
                                return sleepTime;
                            if (value == axis.mAxisMaximum)
                                return wakeupTime;
                            return value + "";
                        }
                    });
                }
            });
        }
    };

    private Runnable syncData = new Runnable() {
        @Override
        public void run() {
            // sendDataRequest's boolean decides which code is sent. Going through the Handler
            // moves the result from this pool thread to the Handler's thread.
            boolean isSend = WatchFunctionManager.getInstance(WatchPageActivity.this).sendDataRequest();
            if (isSend) {
                handler.sendEmptyMessage(MSG_SYNC_DATA_SUCCESS);
            } else {
                handler.sendEmptyMessage(MSG_SYNC_DATA_FAIL);
            }
        }
    };

    private String float2Str(float f) {
        // Going through String.valueOf keeps the short decimal form of the float instead of its
        // exact binary value. ROUND_DOWN at scale 1 then truncates; for example, 36.58 becomes
        // 36.5.
        return String.valueOf(new BigDecimal(String.valueOf(f)).setScale(1, BigDecimal.ROUND_DOWN).floatValue());
    }
}
