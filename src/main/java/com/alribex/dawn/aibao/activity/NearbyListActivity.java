/*
 * Lists nearby items page by page around coordinates passed in the intent. The pull-to-refresh
 * view's refresh and load-more callbacks both go through mynearbyst. It moves the page index,
 * requests that page, then replaces the list on refresh or appends to it on load more, and hands
 * the result to setAiaoList. On failure the page index is restored and the state layout gets the
 * error with the list already loaded.
 */
package com.alribex.dawn.aibao.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.NearbyListAdapter;
import com.alribex.dawn.aibao.bean.NearbyAibao;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 附近艾宝列表
 */
public class NearbyListActivity extends BaseActivity {

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    /**
     * Zero-based page number sent as start: refresh sets it to 0 and load more adds one.
     */
    private int mStart = 0;
    private int mLimit = 15;
    private double lng;
    private double lat;
    private List<NearbyAibao> nearbyAibaoList;
    private NearbyListAdapter nearbyListAdapter;

    @Override
    protected int contentView() {
        return R.layout.layout_pull_to_refresh;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("附近艾宝");
        pull_to_refresh.autoRefresh();
        mStateLayout.setEmptyDrawable(R.drawable.aibao_nearby_no_equipment);
        mStateLayout.setEmptyText("附近暂时没有艾宝哦");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mynearbyst(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mynearbyst(true);
            }
        });
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        // Missing extras fall back to 0, which is sent as "0.0" for that coordinate.
        lng = intent.getDoubleExtra("lng", 0);
        lat = intent.getDoubleExtra("lat", 0);
    }

    private void mynearbyst(boolean refresh) {
        // Captured before the change, so a failure restores the exact earlier value even for a
        // refresh. For example, a refresh made while on page 2 that fails leaves mStart at 2, not
        // 0.
        final int previousStart = mStart;
        if (refresh) {
            mStart = 0;
        } else {
            mStart++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(mLimit));
        map.put("lng", String.valueOf(lng));
        map.put("lat", String.valueOf(lat));
        addDisposable(BaseRetrofit.dawn()
                .nearbyst(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<NearbyAibao>() {
                    @Override
                    public void onSuccess(NearbyAibao aibao, String msg) {
                        // A refresh discards earlier pages, while load more appends. For example,
                        // after pages 0 and 1 of 15 items each, the list holds 30.
                        if (nearbyAibaoList == null || refresh) {
                            nearbyAibaoList = aibao.list;
                        } else {
                            nearbyAibaoList.addAll(aibao.list);
                        }
                        setAiaoList(nearbyAibaoList);
                        mStateLayout.setStateLayout(null, nearbyAibaoList);
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByPageCount(aibao.list.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed request undoes the step, so the next attempt asks for the
                        // same page.
                        mStart = previousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        mStateLayout.setStateLayout(e, nearbyAibaoList);
                    }
                }));
    }

    @Override
    public void onLoadFail(String msg) {

    }

    private void setAiaoList(List<NearbyAibao> mine) {
        // The adapter and a linear layout manager are installed once on the first result; later
        // results only swap the data through setNewData.
        if (nearbyListAdapter == null) {
            nearbyListAdapter = new NearbyListAdapter(mine);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(nearbyListAdapter);
        } else {
            nearbyListAdapter.setNewData(mine);
        }
    }
}
