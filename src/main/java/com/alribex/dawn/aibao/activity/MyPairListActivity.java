/*
 * Shows the current user's pairs in a two-column grid with pull-to-refresh and load-more. The
 * initial load, both gestures, and the error and empty retries all go through myPair. myPair
 * fetches up to mLimit items, keyed by the id of the last loaded item. Each result replaces or
 * extends pairList, which setPairList hands to the adapter and the state layout uses to choose its
 * state.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.MyPairListAdapter;
import com.alribex.dawn.aibao.bean.JZYHome.UserinfoBean;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的配对
 */
public class MyPairListActivity extends BaseActivity {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    /**
     * The loaded pairs shared by paging, display and state handling; null until the first
     * successful response.
     */
    private List<UserinfoBean> pairList;
    private MyPairListAdapter myPairListAdapter;
    /**
     * Page size, sent as limit and passed with each page's size when updating load-more.
     */
    private int mLimit = 15;

    @Override
    protected int contentView() {
        return R.layout.layout_pull_to_refresh;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("我的配对");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        myPair(true);
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                myPair(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                myPair(false);
            }
        });
    }

    @Override
    public void onStateError() {
        myPair(true);
    }

    @Override
    public void onStateEmpty() {
        myPair(true);
    }

    @Override
    public void onLoadFail(String msg) {

    }

    /**
     * refreshing true restarts from id 0 and replaces the list; false asks for the page after the
     * last loaded item.
     */
    private void myPair(final boolean refreshing) {
        int id = 0;
        if (!refreshing && pairList != null && pairList.size() > 0) {
            // Paging is by the last item's id; for example, with 15 pairs loaded and the last id
            // 42, the next request sends id 42 and limit 15.
            id = pairList.get(pairList.size() - 1).id;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("limit", String.valueOf(mLimit));

        addDisposable(BaseRetrofit.dawn().myPair(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<UserinfoBean>() {
                    @Override
                    public void onSuccess(List<UserinfoBean> data, String msg) {
                        // The first load or a refresh replaces pairList with the page; a load-more
                        // appends to it.
                        if (pairList == null || refreshing) {
                            pairList = data;
                        } else {
                            pairList.addAll(data);
                        }
                        setPairList(pairList);
                        mStateLayout.setStateLayout(null, pairList);
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByPageCount(data.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // On failure the refresh indicator stops, and the state layout gets the
                        // error along with any list already loaded.
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        mStateLayout.setStateLayout(error, pairList);
                    }
                }));
    }

    private void setPairList(List<UserinfoBean> pairList) {
        // The adapter, grid manager and spacing decoration are set up only on the first result, so
        // the decoration is added once; later results just swap the data.
        if (myPairListAdapter == null) {
            myPairListAdapter = new MyPairListAdapter(this, pairList);
            GridSpaceItemDecoration mDecoration = new GridSpaceItemDecoration(40, true);
            pull_to_refresh.addItemDecoration(mDecoration);
            pull_to_refresh.setLayoutManager(new GridLayoutManager(this, 2));
            pull_to_refresh.setAdapter(myPairListAdapter);
        } else {
            myPairListAdapter.setNewData(pairList);
        }
    }
}
