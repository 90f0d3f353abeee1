/*
 * Lets the user switch a wristband's do-not-disturb mode on or off and choose its start and end
 * times. initData asks the band for its current setting and fills the hour list (0 to 23) and
 * minute list (0 to 59) for the wheels. The reply is handled in onDisturb, which copies the switch
 * state and four time values into this activity and its labels. Those four fields are shared
 * state: the wheel dialog reads them to preselect its positions and writes the chosen values back.
 * Every change, from the switch or a dialog pick, goes to the band as one full packet through
 * setDisturb.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.dialog.BottomWheelDialog;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.lxj.xpopup.XPopup;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerDisturbPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: DisturbActivity
 * <p>
 * Description: 勿扰模式
 */
public class DisturbActivity extends WatchBaseActivity {

    @BindView(R.id.sc_disturb_mode)
    SwitchCompat sc_disturb_mode;//勿扰开关
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;//开始时间
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;//结束时间

    private List<String> mHours = new ArrayList<>();//小时时间集合
    private List<String> mMinutes = new ArrayList<>();//分钟时间集合

    /**
     * These stay 0 until onDisturb fills them, so toggling the switch before the reply sends 00:00
     * as both start and end.
     */
    private int mStartHour, mEndHour;//设置勿扰开始、结束小时
    private int mStartMinute, mEndMinute;//设置勿扰开始、结束分钟

    @Override
    protected int contentView() {
        return R.layout.activity_disturb;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("勿扰模式");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        // The reply to this request is handled in onDisturb, not returned here.
        WristbandManager.getInstance(this).sendDisturbSettingReq();
        // Entries are unpadded number strings such as "5", so String.valueOf of a stored int
        // matches them in showSelectTime, and each entry's value equals its position.
        for(int i = 0; i <= 23; i++){
            mHours.add(String.valueOf(i));
        }
        for(int i = 0; i <= 59; i++){
            mMinutes.add(String.valueOf(i));
        }
    }

    @OnClick({R.id.rl_end_time,R.id.rl_start_time,R.id.sc_disturb_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both rows open the same dialog; showSelectTime uses the view id to tell start from
            // end.
            case R.id.rl_end_time: //结束时间
            case R.id.rl_start_time: //开始时间
                showSelectTime(view);
                break;
            case R.id.sc_disturb_mode://勿扰开关
                // When this click runs, the switch has already toggled itself, so isChecked gives
                // the new position, which is sent with the current times.
                setDisturb(sc_disturb_mode.isChecked(),mStartHour,mStartMinute,mEndHour,mEndMinute);
                break;
        }
    }

    @Override
    public void onDisturb(ApplicationLayerDisturbPacket packet) {
        super.onDisturb(packet);
        sc_disturb_mode.setChecked(packet.isOpen());
        mStartHour = packet.getStartHour();
        mEndHour = packet.getEndHour();
        mStartMinute = packet.getStartMinute();
        mEndMinute = packet.getEndMinute();
        // Hours below 12 get the 上午 prefix and all others 下午, and the 24-hour values are zero
        // padded. For example, 9:30 shows as 上午09:30 and 13:05 as 下午13:05.
        tv_start_time.setText((mStartHour < 12 ? "上午" : "下午")+(mStartHour < 10 ? "0"+mStartHour : mStartHour)+":"+(mStartMinute<10?"0"+mStartMinute:mStartMinute));
        tv_end_time.setText((mEndHour < 12 ? "上午" : "下午")+(mEndHour < 10 ? "0"+mEndHour : mEndHour)+":"+(mEndMinute<10?"0"+mEndMinute:mEndMinute));
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String message) {

    }

    /**
     * 选择勿扰时间，小时和分钟
     */
    private void showSelectTime(View view){
        // The clicked view's id decides whether the start or the end values preselect the wheels;
        // each value is matched as its unpadded string.
        int hourIndex = WatchDataManager
                .getIndexByList(mHours,String.valueOf(view.getId() == R.id.rl_start_time ? mStartHour:mEndHour));
        int minuteIndex = WatchDataManager
                .getIndexByList(mMinutes,String.valueOf(view.getId() == R.id.rl_start_time ? mStartMinute:mEndMinute));

        BottomWheelDialog dialog = new BottomWheelDialog(this, mHours, "时", hourIndex,
                mMinutes, "分", minuteIndex, new BottomWheelDialog.OnBottomWheelCallback() {
            @Override
            public void onWheel(int... index) {
                // index[0] is read as the hour wheel position and index[1] as the minute position;
                // since each entry equals its position, position 7 gives hour 7.
                int selectHour = Integer.parseInt(mHours.get(index[0]));
                int selectMinute = Integer.parseInt(mMinutes.get(index[1]));
                if (view.getId() == R.id.rl_start_time) {
                    mStartHour = selectHour;
                    mStartMinute = selectMinute;
                    tv_start_time.setText((mStartHour < 12 ? "上午" : "下午")+(mStartHour < 10 ? "0"+mStartHour : mStartHour)+":"+(mStartMinute<10?"0"+mStartMinute:mStartMinute));
                } else {
                    mEndHour = selectHour;
                    mEndMinute = selectMinute;
                    tv_end_time.setText((mEndHour < 12 ? "上午" : "下午")+(mEndHour < 10 ? "0"+mEndHour : mEndHour)+":"+(mEndMinute<10?"0"+mEndMinute:mEndMinute));
                }
                // The fields and label already hold the new time, so a failed send only shows a
                // toast and leaves the screen on the new value.
                boolean success = setDisturb(sc_disturb_mode.isChecked(),mStartHour,mStartMinute,mEndHour,mEndMinute);
                if (!success) {
                    showToast("设置失败");
                }
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 设置勿扰周期
     */
    private boolean setDisturb(boolean isOpen, int startHour, int startMinute, int endHour, int endMinute){
        // A full packet is built each time, so the open flag and both times always go to the band
        // together.
        ApplicationLayerDisturbPacket applicationLayerDisturbPacket = new ApplicationLayerDisturbPacket();
        applicationLayerDisturbPacket.setOpen(isOpen);
        applicationLayerDisturbPacket.setStartHour(startHour);
        applicationLayerDisturbPacket.setStartMinute(startMinute);
        applicationLayerDisturbPacket.setEndHour(endHour);
        applicationLayerDisturbPacket.setEndMinute(endMinute);
        // The callers treat a false result from settingDisturb as a failed setting.
        return WristbandManager.getInstance(this).settingDisturb(applicationLayerDisturbPacket);

    }

}
