/*
 * Fills each item_alarm row from an alarm packet, showing note, time, repeat days and an enable
 * switch, and sends a switch tap straight to the band through WristbandManager. The tap changes
 * the packet held in the adapter's list before sending, so the row keeps the new state even when
 * the send fails.
 */
package com.alribex.dawn.device.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alribex.dawn.R;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerAlarm2Packet;

import java.util.List;

public class AlarmAdapter extends BaseQuickAdapter<ApplicationLayerAlarm2Packet, BaseViewHolder> {
    public AlarmAdapter(List<ApplicationLayerAlarm2Packet> data) {
        super(R.layout.item_alarm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicationLayerAlarm2Packet item) {
        // Null or empty content shows the fixed placeholder instead of a blank note.
        helper.setText(R.id.tv_remark, TextUtils.isEmpty(item.getContent()) ? "无备注" : item.getContent());
        // The hour stays in 24-hour form with a morning or afternoon prefix, and hour and minute
        // are zero-padded; hour 14, minute 5 gives "下午14:05" and hour 9, minute 30 gives
        // "上午09:30".
        helper.setText(R.id.tv_time, (item.getmHour() < 12 ? "上午" : "下午")
                + (item.getmHour() < 10 ? "0" + item.getmHour() : item.getmHour())
                + ":"
                + (item.getmMinute() < 10 ? "0" + item.getmMinute() : item.getmMinute()));
        helper.setText(R.id.tv_period, WatchDataManager.dayFlag2String(item.getmDayFlags()));
        SwitchCompat switchCompat = helper.getView(R.id.sc_enable);
        switchCompat.setChecked(item.isEnable());
        // Rows are recycled, so each bind sets a fresh listener that captures this row's packet
        // and switch, replacing the one from the earlier item.
        switchCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The packet takes the switch state and goes to the band. A toast appears only
                // when setAlarm2 returns false.
                item.setEnable(switchCompat.isChecked());
                if (!WristbandManager.getInstance(mContext).setAlarm2(item)) {
                    ToastUtils.showShort("设置失败");
                }
            }
        });
    }
}
