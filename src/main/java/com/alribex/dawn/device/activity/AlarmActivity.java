/*
 * Lists the alarms stored on the wristband and deletes one after a long press and a confirmation.
 * Each onResume empties mAlarmList and asks the band for its alarms. Every packet that arrives
 * through onAlarm2 is added unless one with the same id is already held, and the list is then
 * pushed to the adapter. The title-bar button opens the add screen, and returning from it runs
 * onResume and reloads the list. A confirmed deletion rewrites the chosen packet and sends it
 * back; the row is then dropped on success, and on failure the whole list is reloaded.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.adapter.AlarmAdapter;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.wosmart.ukprotocollibary.WristbandManager;
import com.wosmart.ukprotocollibary.applicationlayer.ApplicationLayerAlarm2Packet;

import java.util.ArrayList;
import java.util.List;

/***
 * 闹钟
 */
public class AlarmActivity extends WatchBaseActivity {

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    private AlarmAdapter mAlarmAdapter;
    /**
     * Passed to the adapter by setCourseList; onResume clears it and notifies the adapter before
     * the band answers.
     */
    private List<ApplicationLayerAlarm2Packet> mAlarmList = new ArrayList<>();

    @Override
    protected int contentView() {
        return R.layout.layout_pull_to_refresh;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("闹钟设置");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setNegativeText("添加").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.addAlarm(AlarmActivity.this);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLoadFail(String errorMsg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the request stops a new load's replies from stacking on the rows of the
        // last one.
        mAlarmList.clear();
        if (mAlarmAdapter != null)
            mAlarmAdapter.notifyDataSetChanged();
        WristbandManager.getInstance(this).requestAlarm2();
    }

    @Override
    public void onAlarm2(ApplicationLayerAlarm2Packet packet) {
        super.onAlarm2(packet);
        LogUtils.e("哈哈"+packet.toString());
        // Duplicates are found by id alone: a packet whose id is already held is skipped, but the
        // adapter is still refreshed.
        if (!isExit(packet))
            mAlarmList.add(packet);

        setCourseList(mAlarmList);
    }

    /**
     * Linear scan that returns true on the first matching id and false for an empty list.
     */
    private boolean isExit(ApplicationLayerAlarm2Packet packet){
        boolean is = false;
        for (ApplicationLayerAlarm2Packet mPacket:mAlarmList){
            if (mPacket.getmId() == packet.getmId()){
                is = true;
                break;
            }
        }
        return is;
    }

    private void setCourseList(List<ApplicationLayerAlarm2Packet> list) {
        // The first call creates the adapter and attaches a layout manager, and later calls hand
        // the list to setNewData.
        if (mAlarmAdapter == null) {
            mAlarmAdapter = new AlarmAdapter(list);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mAlarmAdapter);
        } else
            mAlarmAdapter.setNewData(list);

        // Set again on every call, replacing the earlier listener; the handler captures the list
        // passed in.
        mAlarmAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                CommonDialog dialog = new CommonDialog(AlarmActivity.this,"确定要删除闹钟吗?","","确定","取消");
                dialog.setOnClickRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the row index at the time of the long press; callers pass
                        // mAlarmList, so list and mAlarmList are the same object here.
                        ApplicationLayerAlarm2Packet packet = list.get(position);
                        // A deletion is sent as the same packet with id -1, index -1, count 0 and
                        // the date set to year 2000, month 12, day 31.
                        packet.setmId(-1);
                        packet.setCurIndex(-1);
                        packet.setCount(0);
                        packet.setmYear(2000);
                        packet.setmMonth(12);
                        packet.setmDay(31);
                        if (WristbandManager.getInstance(AlarmActivity.this).setAlarm2(packet)){
                            showToast("删除成功");
                            // The entry is removed only if setAlarm2 returns true. On failure a
                            // message is shown and the list is reloaded from the band.
                            mAlarmList.remove(position);
                            setCourseList(mAlarmList);
                        } else {
                            showToast("删除失败");
                            // Emptying and refetching makes the rows match what the band actually
                            // holds.
                            mAlarmList.clear();
                            mAlarmAdapter.notifyDataSetChanged();
                            WristbandManager.getInstance(AlarmActivity.this).requestAlarm2();
                        }
                    }
                });
                new XPopup.Builder(AlarmActivity.this)
                        .asCustom(dialog)
                        .show();
                return true;
            }
        });
    }
}
