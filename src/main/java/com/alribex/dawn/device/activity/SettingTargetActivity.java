/*
 * Shows and edits the wearer's daily targets (steps, calories, sleep cycles, wake-up time) and
 * derives a suggested bedtime from the sleep cycles. setSettingData loads the stored values into
 * fields and text views. A click on a row opens a BottomWheelDialog that preselects the current
 * value. Its callback writes the choice back to the field, to storage and to the text. The sleep
 * cycle and wake-up callbacks also recompute the suggested time through countSuggestTime, which
 * reads the same fields.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.dialog.BottomWheelDialog;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.alribex.dawn.device.storage.WatchSP;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.util.SPWristbandConfigInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingTargetActivity extends WatchBaseActivity {
    @BindView(R.id.tv_step)
    TextView tv_step;
    @BindView(R.id.tv_calorie)
    TextView tv_calorie;
    @BindView(R.id.tv_sleep_period)
    TextView tv_sleep_period;
    @BindView(R.id.tv_wake_up_time)
    TextView tv_wake_up_time;
    @BindView(R.id.tv_suggest_wake_up_time)
    TextView tv_suggest_wake_up_time;
    @BindView(R.id.tv_wake_up_hour)
    TextView tv_wake_up_hour;
    /**
     * Current targets: setSettingData loads them, each wheel callback replaces them, and the
     * dialogs look them up to preselect their wheel position.
     */
    private int targetStep;
    private int targetCalorie;
    private int sleepPeriod;
    private int wakeUpHour;
    private int wakeUpMinutes;
    /**
     * Sleep cycle choices 1 to 7; the callback parses the chosen string back with
     * Integer.parseInt, so every entry must stay numeric.
     */
    private final String[] SLEEP_PERIOD = new String[]{"1", "2", "3", "4", "5", "6", "7"};
    private List<String> steps = new ArrayList<>();
    private List<String> calories = new ArrayList<>();
    private List<String> mHours = new ArrayList<>();
    private List<String> mMinutes = new ArrayList<>();

    @Override
    protected void initView() {
        mNavigationView.setTitle("目标设定");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Step choices run from 10,000 to 29,000 in steps of 1,000 (20 entries); the calorie
        // choices below run from 100 to 4,900 in steps of 100 (49 entries).
        for (int i = 10; i < 30; i++) {
            steps.add(String.valueOf(1000 * i));
        }
        for (int i = 1; i < 50; i++) {
            calories.add(String.valueOf(100 * i));
        }
        // Hours and minutes are padded to two digits (7 becomes "07"), and the callbacks parse
        // them back to ints.
        for (int i = 0; i < 24; i++) {
            mHours.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        for (int i = 0; i < 60; i++) {
            mMinutes.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        setSettingData();
    }

    @Override
    protected int contentView() {
        return R.layout.activity_setting_target;
    }

    @OnClick({R.id.rl_step, R.id.rl_calorie, R.id.rl_sleep_period, R.id.rl_wake_up_time, R.id.tv_set_alarm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_step:
                setTargetStep();
                break;
            case R.id.rl_calorie:
                setTargetCalorie();
                break;
            case R.id.rl_sleep_period:
                setSleepPeriod();
                break;
            case R.id.rl_wake_up_time:
                setWakeUpTime();
                break;
            case R.id.tv_set_alarm:
                NavigationUtils.addAlarm(this);
                break;
        }
    }

    /**
     * The step target is read from the wristband library's own config store; the other four values
     * come from WatchSP.
     */
    private void setSettingData() {
        targetStep = SPWristbandConfigInfo.getTotalStep(this);
        targetCalorie = WatchSP.getTargetCalorie();
        sleepPeriod = WatchSP.getTargetSleepPeriod();
        wakeUpHour = WatchSP.getWakeUpTimeHour();
        wakeUpMinutes = WatchSP.getWakeUpTimeMinutes();

        tv_step.setText(String.valueOf(targetStep));
        tv_calorie.setText(String.valueOf(targetCalorie));
        tv_sleep_period.setText(String.valueOf(sleepPeriod));
        // Cycle count times 1.5 is the sleep length in hours, e.g. 5 cycles gives 7.5.
        tv_wake_up_hour.setText(StoreUtils.retailFormatPrice(sleepPeriod * 1.5, 1));
        tv_wake_up_time.setText(WatchDataManager.getNumber10(wakeUpHour) + ":" + WatchDataManager.getNumber10(wakeUpMinutes));
        // countSuggestTime reads sleepPeriod, wakeUpHour and wakeUpMinutes, so it must run after
        // they are loaded.
        tv_suggest_wake_up_time.setText(countSuggestTime());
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
     * 设置目标步数
     */
    private void setTargetStep() {
        // Only the step target is sent to the wristband. The field and text change only when that
        // call returns true; otherwise the old value stays and a toast is shown.
        BottomWheelDialog dialog = new BottomWheelDialog(this,
                steps, "步", WatchDataManager.getIndexByList(steps, String.valueOf(targetStep)), new BottomWheelDialog.OnBottomWheelCallback() {
            @Override
            public void onWheel(int... index) {
                int step = Integer.parseInt(steps.get(index[0]));
                if (WristbandManager.getInstance(SettingTargetActivity.this).setTargetStep(step)) {
                    targetStep = step;
                    tv_step.setText(String.valueOf(targetStep));
                } else {
                    showToast("设置失败");
                }
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 设置目标卡路里
     */
    private void setTargetCalorie() {
        BottomWheelDialog dialog = new BottomWheelDialog(this,
                calories, "卡", WatchDataManager.getIndexByList(calories, String.valueOf(targetCalorie)), new BottomWheelDialog.OnBottomWheelCallback() {
            @Override
            public void onWheel(int... index) {
                // Unlike the step target, the calorie target is only saved through WatchSP and is
                // not sent to the wristband.
                targetCalorie = Integer.parseInt(calories.get(index[0]));
                WatchSP.setTargetCalorie(targetCalorie);
                tv_calorie.setText(String.valueOf(targetCalorie));
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 设置睡眠周期
     */
    private void setSleepPeriod() {
        BottomWheelDialog dialog = new BottomWheelDialog(this,
                Arrays.asList(SLEEP_PERIOD), "个", WatchDataManager.getIndexByArray(SLEEP_PERIOD, String.valueOf(sleepPeriod)), new BottomWheelDialog.OnBottomWheelCallback() {
            @Override
            public void onWheel(int... index) {
                sleepPeriod = Integer.parseInt(SLEEP_PERIOD[index[0]]);
                WatchSP.setTargetSleepPeriod(sleepPeriod);
                tv_sleep_period.setText(String.valueOf(sleepPeriod));
                // A new cycle count changes both the sleep hours and the suggested time, so both
                // are refreshed here.
                tv_wake_up_hour.setText(StoreUtils.retailFormatPrice(sleepPeriod * 1.5, 1));
                tv_suggest_wake_up_time.setText(countSuggestTime());
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 设置起床时间
     */
    private void setWakeUpTime() {
        BottomWheelDialog dialog = new BottomWheelDialog(this,
                mHours, "时", WatchDataManager.getIndexByList(mHours, WatchDataManager.getNumber10(wakeUpHour)),
                mMinutes, "分", WatchDataManager.getIndexByList(mMinutes, WatchDataManager.getNumber10(wakeUpMinutes)),
                new BottomWheelDialog.OnBottomWheelCallback() {
                    @Override
                    public void onWheel(int... index) {
                        // With two wheels, index[0] is the hour position in mHours and index[1]
                        // the minute position in mMinutes.
                        wakeUpHour = Integer.parseInt(mHours.get(index[0]));
                        wakeUpMinutes = Integer.parseInt(mMinutes.get(index[1]));
                        WatchSP.setWakeUpTimeHour(wakeUpHour);
                        WatchSP.setWakeUpTimeMinutes(wakeUpMinutes);
                        tv_wake_up_time.setText(WatchDataManager.getNumber10(wakeUpHour) + ":" + WatchDataManager.getNumber10(wakeUpMinutes));
                        tv_suggest_wake_up_time.setText(countSuggestTime());
                    }
                });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 计算建议起床时间
     *
     * @return HH:mm
     */
    private String countSuggestTime() {
        // 睡眠总时长：每个睡眠周期90分钟，单位毫秒
        long sleepMillis = sleepPeriod * 90 * 60 * 1000;
        // The wake time is joined to today's date so it parses as a full timestamp. For example, 5
        // cycles is 5 × 90 × 60 × 1000 = 27,000,000 ms (7.5 h), and 07:00 minus that gives 23:30.
        int[] dateToday = WatchDataManager.getTodayDate();
        String wakeUpTime = dateToday[0] + "-" + dateToday[1] + "-" + dateToday[2] + " " + WatchDataManager.getNumber10(wakeUpHour) + ":" + WatchDataManager.getNumber10(wakeUpMinutes);
        long wake = TimeUtils.string2Millis(wakeUpTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"));
        // Only HH:mm is formatted, so a result that falls on the previous day still reads as a
        // plain clock time.
        return TimeUtils.millis2String(wake - sleepMillis, TimeUtils.getSafeDateFormat("HH:mm"));
    }
}
