/*
 * Lets the user pick a repeat period for an alarm from a fixed list of eleven titles. The current
 * period arrives as the "period" intent extra and is passed to PeriodAdapter together with the
 * list. Picking any row except the custom one posts a SELECT_ALARM_PERIOD event carrying the row's
 * title and closes the screen, so the choice travels back to the caller through the event bus.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.adapter.PeriodAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 周期
 */
public class PeriodActivity extends WatchBaseActivity {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    private String mPeriod;
    private PeriodAdapter mPeriodAdapter;
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected int contentView() {
        return R.layout.layout_pull_to_refresh;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("周期");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        // The list is fixed, so pull-to-refresh and load-more are turned off.
        pull_to_refresh.setEnableLoadMore(false);
        pull_to_refresh.setEnableRefresh(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before setPeriodList, because the adapter is built with mPeriod.
        getIntentExtras();
        // The order of these entries fixes the positions: index 3 is "自定义", which the click
        // listener depends on.
        mTitles.add("仅一次");
        mTitles.add("周一至周五");
        mTitles.add("每天");
        mTitles.add("自定义");
        mTitles.add("周一");
        mTitles.add("周二");
        mTitles.add("周三");
        mTitles.add("周四");
        mTitles.add("周五");
        mTitles.add("周六");
        mTitles.add("周日");
        setPeriodList(mTitles);
    }

    /**
     * 获取传递过来的参数
     */
    private void getIntentExtras() {
        mPeriod = getIntent().getStringExtra("period");
    }

    private void setPeriodList(final List<String> list) {
        // The adapter and layout manager are set up only on the first call; later calls just
        // replace the data.
        if (mPeriodAdapter == null) {
            mPeriodAdapter = new PeriodAdapter(list, mPeriod);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mPeriodAdapter);
        } else {
            mPeriodAdapter.setNewData(list);
        }
        // The listener is set on every call and captures the list passed in, so a position maps to
        // that list's title. Example: tapping position 2 sends "每天".
        mPeriodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position 3 is the custom entry, which does not close the picker
                if (position != 3) {
                    EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.SELECT_ALARM_PERIOD, list.get(position)));
                    finish();
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }
}
