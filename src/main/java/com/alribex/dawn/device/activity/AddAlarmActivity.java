/*
 * Builds one alarm from an hour wheel, a minute wheel, a picked date, a repeat-period label and a
 * note, and sends it to the wristband. initData fills zero-padded hour and minute labels and shows
 * today's date. The date picker overwrites mYear, mMonth and mDay, and the period label is filled
 * by an event that arrives after the period screen. On the add button, setAlarm2 reads the wheels
 * and the label into a fresh packet, and the screen closes only if the wristband manager reports
 * success. Each onResume asks the band for its alarms, and onAlarm2 keeps the latest reply.
 */
package com.alribex.dawn.device.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.alribex.dawn.utils.NavigationUtils;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerAlarm2Packet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/***
 * 腕表提醒
 */
public class AddAlarmActivity extends WatchBaseActivity {

    @BindView(R.id.tv_time_text)
    TextView tv_time_text;
    @BindView(R.id.wheel1)
    WheelView wheel1;
    @BindView(R.id.wheel2)
    WheelView wheel2;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_explain)
    EditText et_explain;
    @BindView(R.id.tv_period)
    TextView tv_period;

    /**
     * Holds the last packet delivered by onAlarm2 after the onResume request; setAlarm2 builds a
     * new packet and does not read this one.
     */
    private ApplicationLayerAlarm2Packet mAlarm2;
    /**
     * Labels such as "07" sit at the index equal to their value, so setAlarm2 can parse the label
     * at a wheel's current index back to the number.
     */
    private List<String> mHours = new ArrayList<>();
    private List<String> mMinutes = new ArrayList<>();
    /**
     * Month is 1-based here (January = 1), unlike Calendar.MONTH; all three start as today and are
     * replaced by the date picker.
     */
    private int mYear,mMonth,mDay;

    @Override
    protected void initView() {
        mNavigationView.setTitle("添加闹钟");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        for (int i=0;i<24;i++){
            mHours.add(i<10?"0"+i:String.valueOf(i));
        }
        for (int i=0;i<60;i++){
            mMinutes.add(i<10?"0"+i:String.valueOf(i));
        }
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March returns 2 and mMonth becomes 3.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DATE);
        // Pads month and day below 10, so month 3 and day 5 show as "03" and "05" after the year,
        // the same layout the picker callback writes.
        tv_date.setText(mYear+"-"+(mMonth<10?"0"+mMonth:mMonth)+"-"+(mDay<10?"0"+mDay:mDay));

        // Non-cyclic, so scrolling stops at 00 and at 23 or 59 instead of wrapping round.
        wheel1.setCyclic(false);
        wheel2.setCyclic(false);
        wheel1.setAdapter(new ArrayWheelAdapter<>(mHours));
        wheel2.setAdapter(new ArrayWheelAdapter<>(mMinutes));
    }

    @Override
    protected void initListener() {
        wheel1.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Items 12 to 23 get the afternoon label and 0 to 11 the morning one, so item 12
                // gives 下午 and item 11 gives 上午.
                tv_time_text.setText(wheel1.getCurrentItem()>=12?"下午":"上午");
            }
        });
    }

    @Override
    protected int contentView() {
        return R.layout.activity_add_alarm;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // 38: period selected
        if (event.code == EventbusConstant.SELECT_ALARM_PERIOD){
            // The event data is shown as a string, and setAlarm2 later turns that label into day
            // flags.
            tv_period.setText(event.data.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replies to this request arrive through onAlarm2.
        WristbandManager.getInstance(this).requestAlarm2();
    }

    @Override
    public void onAlarm2(ApplicationLayerAlarm2Packet packet) {
        super.onAlarm2(packet);
        mAlarm2 = packet;
    }


    @OnClick({R.id.rl_select_date,R.id.tv_add_alarm,R.id.rl_period})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_select_date:
                selectedDate();
                break;
            case R.id.tv_add_alarm://添加闹钟
                // The screen closes only when setAlarm2 returns true; otherwise it stays open with
                // the entered values.
                if (setAlarm2())
                    finish();
                else
                    showToast("设置失败");

                break;
            case R.id.rl_period://选择周期
                // Passes the current label so the period screen can start from it; the choice
                // comes back through receiveEvent.
                NavigationUtils.period(this,tv_period.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    private void selectedDate(){
        Calendar selectedDate  = Calendar.getInstance();
        // Set to day 1 of the same month five years ahead, so a June start gives June 1 five years
        // later as the last date the picker allows.
        Calendar rangDate = Calendar.getInstance();
        rangDate.set(rangDate.get(Calendar.YEAR) + 5, rangDate.get(Calendar.MONTH), 1);
        // The picker opens on today and allows dates only from today to rangDate, with only the
        // year, month and day columns shown.
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Formatting as yyyy-MM-dd and splitting on "-" yields year, 1-based month and day
                // as three numeric strings, matching the convention initData uses.
                String[] res = sdf.format(date).split("-");
                mYear = Integer.parseInt(res[0]);
                mMonth = Integer.parseInt(res[1]);
                mDay = Integer.parseInt(res[2]);
                tv_date.setText(mYear+"-"+(mMonth<10?"0"+mMonth:mMonth)+"-"+(mDay<10?"0"+mDay:mDay));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","时","分","秒")
                .setCancelText("取消")
                .setCancelColor(ContextCompat.getColor(this,R.color.c9c9c9c))
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(this,R.color.c32a57c))
                .setTitleBgColor(Color.WHITE)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setDate(selectedDate)
                .setRangDate(selectedDate,rangDate)
                .build();
        pickerView.show();
    }

    private boolean setAlarm2(){
        // Hour and minute come from the labels at the wheels' current indices.
        int hour = Integer.parseInt(mHours.get(wheel1.getCurrentItem()));
        int minute = Integer.parseInt(mMinutes.get(wheel2.getCurrentItem()));
        // Day flags come only from the period label text; the date fields are sent alongside them.
        byte flags = WatchDataManager.string2DayFlag(tv_period.getText().toString().trim());
        ApplicationLayerAlarm2Packet alarm2Packet = new ApplicationLayerAlarm2Packet();
        alarm2Packet.setEnable(true);
        alarm2Packet.setmYear(mYear);
        alarm2Packet.setmMonth(mMonth);
        alarm2Packet.setmDay(mDay);
        alarm2Packet.setmHour(hour);
        alarm2Packet.setmMinute(minute);
        alarm2Packet.setmDayFlags(flags);
        alarm2Packet.setContent(et_explain.getText().toString().trim());
        showToast(flags+" -- ");
        // Id 0, index 0 and count 1 here, against the -1, -1 and 0 that AlarmActivity writes
        // before sending a deletion.
        alarm2Packet.setmId(0);
        alarm2Packet.setCurIndex(0);
        alarm2Packet.setCount(1);
        // The boolean result decides in onClick whether the screen finishes or shows a failure
        // message.
        return WristbandManager.getInstance(this).setAlarm2(alarm2Packet);
    }
}
