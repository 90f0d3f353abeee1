/*
 * Screen for the wristband's sedentary (long-sit) reminder. On startup it asks the band for its
 * current setting, and the reply arrives in onLongSitSettingReceive, which fills the switch, hour
 * labels and interval. After that, toggling the switch, picking a start or end hour, or picking an
 * interval sends a complete setting back through setSedentary. The received values are kept in
 * fields so each change resends all of them together, including the threshold and day flags that
 * this screen never edits.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.dialog.BottomWheelDialog;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerSitPacket;

import java.util.ArrayList;
import java.util.List;

public class SedentaryReminderActivity extends WatchBaseActivity {

    @BindView(R.id.sc_reminder)
    SwitchCompat sc_reminder;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_interval_time)
    TextView tv_interval_time;

    /**
     * Interval choices shown as text in the interval list; the chosen entry is parsed straight
     * into mNotifyTime.
     */
    private final String[] DURATIONS = {"30", "60", "120", "180"};
    /**
     * Hour labels "1" to "24", filled in initData. A wheel index maps to an hour by parsing the
     * label, so index 0 is hour 1.
     */
    private List<String> mHours = new ArrayList<>();

    /**
     * Last values received from the band. These ints start at 0, so a change made before the reply
     * arrives sends zeros for them.
     */
    private int mThreshold;
    private int mNotifyTime;
    private int mStartNotifyTime;
    private int mStopNotifyTime;
    /**
     * -1 means no reply has arrived yet; in that case setSedentary sends 0xFF in its place.
     */
    private int mDayFlags = -1;

    @Override
    protected int contentView() {
        return R.layout.activity_sedentary_reminder;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("久坐提醒");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only asks the band for its setting; the fields are filled later, when
        // onLongSitSettingReceive runs.
        WristbandManager.getInstance(this).sendLongSitRequest();

        for (int i = 1; i <= 24; i++) {
            mHours.add(String.valueOf(i));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onLoadFail(String errorMsg) {

    }

    @OnClick({R.id.rl_start_time, R.id.rl_end_time, R.id.rl_interval_time, R.id.sc_reminder})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_time:
            case R.id.rl_end_time:
                showDateDialog(v);
                break;
            case R.id.rl_interval_time:
                showIntervalDialog();
                break;
            case R.id.sc_reminder:
                // The switch has already toggled when this click runs, so the new checked state is
                // sent together with the unchanged stored values.
                setSedentary(sc_reminder.isChecked(), mThreshold, mNotifyTime, mStartNotifyTime, mStopNotifyTime);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLongSitSettingReceive(ApplicationLayerSitPacket applicationLayerSitPacket) {
        super.onLongSitSettingReceive(applicationLayerSitPacket);
        LogUtils.e("onLongSitSettingReceive", applicationLayerSitPacket.toString());
        sc_reminder.setChecked(applicationLayerSitPacket.getmEnable());
        mStartNotifyTime = applicationLayerSitPacket.getmStartNotifyTime();
        mStopNotifyTime = applicationLayerSitPacket.getmStopNotifyTime();
        mNotifyTime = applicationLayerSitPacket.getmNotifyTime();
        mThreshold = applicationLayerSitPacket.getmThreshold();
        mDayFlags = applicationLayerSitPacket.getmDayFlags();

        // Hours are shown zero-padded as HH:00: 8 becomes "08:00" and 14 stays "14:00". Minutes
        // are not carried.
        tv_start_time.setText((mStartNotifyTime < 10 ? ("0" + mStartNotifyTime) : mStartNotifyTime) + ":00");
        tv_end_time.setText((mStopNotifyTime < 10 ? ("0" + mStopNotifyTime) : mStopNotifyTime) + ":00");
        tv_interval_time.setText(String.valueOf(mNotifyTime));
    }

    private void showDateDialog(View v) {

        // One hour list serves both rows. The clicked view v, captured here, decides which bound a
        // pick changes.
        BottomWheelDialog mBottomWheelDialog = new BottomWheelDialog(this, mHours, "时", 0, new BottomWheelDialog.OnBottomWheelCallback() {
            @Override
            public void onWheel(int... index) {
                int item = Integer.parseInt(mHours.get(index[0]));
                if (v.getId() == R.id.rl_start_time) {
                    // Start must be strictly earlier than end. With end at 18, picking 18 or later
                    // is rejected and nothing is sent.
                    if (item >= mStopNotifyTime) {
                        showToast("结束时间不能大于等于开始时间");
                        return;
                    }
                    mStartNotifyTime = item;
                    tv_start_time.setText((mStartNotifyTime < 10 ? ("0" + mStartNotifyTime) : mStartNotifyTime) + ":00");
                } else if (v.getId() == R.id.rl_end_time) {
                    // With start at 9, an end of 9 or earlier is rejected in the same way.
                    if (mStartNotifyTime >= item) {
                        showToast("结束时间不能大于等于开始时间");
                        return;
                    }
                    mStopNotifyTime = item;
                    tv_end_time.setText((mStopNotifyTime < 10 ? ("0" + mStopNotifyTime) : mStopNotifyTime) + ":00");
                }
                // Reached only after a valid pick, so the band receives the new hour together with
                // the current switch state, interval and threshold.
                setSedentary(sc_reminder.isChecked(), mThreshold, mNotifyTime, mStartNotifyTime, mStopNotifyTime);
            }
        });
        new XPopup.Builder(this)
                .asCustom(mBottomWheelDialog)
                .show();
    }

    private void showIntervalDialog() {
        // The list preselects the entry whose text matches the label's current text.
        new XPopup.Builder(this)
                .asCenterList("选择间隔时间", DURATIONS, null,
                        WatchDataManager.getIndexByArray(DURATIONS, tv_interval_time.getText().toString().trim()),
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tv_interval_time.setText(text);
                                // Parsing cannot fail here, because every entry in DURATIONS is
                                // numeric.
                                mNotifyTime = Integer.parseInt(text);
                                tv_interval_time.setText(String.valueOf(mNotifyTime));
                                setSedentary(sc_reminder.isChecked(), mThreshold, mNotifyTime, mStartNotifyTime, mStopNotifyTime);
                            }
                        })
                .show();
    }

    /**
     * Builds a full packet from the arguments plus mDayFlags and returns the result of
     * WristbandManager's setLongSit.
     */
    private boolean setSedentary(boolean enable, int threshold, int notifyTime, int startNotifyTime, int stopNotifyTime) {
        ApplicationLayerSitPacket mApplicationLayerSitPacket = new ApplicationLayerSitPacket();
        mApplicationLayerSitPacket.setmEnable(enable);
        mApplicationLayerSitPacket.setmThreshold(threshold);
        mApplicationLayerSitPacket.setmNotifyTime(notifyTime);
        mApplicationLayerSitPacket.setmStartNotifyTime(startNotifyTime);
        mApplicationLayerSitPacket.setmStopNotifyTime(stopNotifyTime);
        // A received flags value is sent back unchanged; before any reply, 0xFF is sent instead.
        mApplicationLayerSitPacket.setmDayFlags(mDayFlags != -1 ? (byte) mDayFlags : (byte) 0xFF);
        return WristbandManager.getInstance(this).setLongSit(mApplicationLayerSitPacket);
    }
}
