/*
 * Shows the user's orders as a paged list inside a pull-to-refresh view, with empty and error
 * states handled by the base state layout. Pull-down refresh, load-more, the error and empty state
 * callbacks and two event-bus codes all funnel into mynearbyst, which requests one page and then
 * replaces or extends the held list. The page counter mStart and the list aibaoOrders are shared
 * between successive requests, and a failed request restores the counter. The adapter is created
 * on the first successful response and only receives new data afterwards.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.AibaoOrderAdapter;
import com.alribex.dawn.aibao.bean.AibaoOrderList;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AibaoOrderActivity extends BaseActivity {


    /**
     * Holds every loaded row: a refresh replaces it with the response list itself, and a load-more
     * appends to that same instance, which is also what the adapter is given.
     */
    private List<AibaoOrderList> aibaoOrders;
    private AibaoOrderAdapter aibaoOrderAdapter;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    /**
     * Sent as "start": reset to 0 on refresh and increased by one per load-more, so it counts
     * pages rather than rows.
     */
    private int mStart = 0;
    /**
     * Page size sent as "limit" and also compared against each page's size when deciding whether
     * more can be loaded.
     */
    private int mLimit = 15;

    @Override
    protected int contentView() {
        return R.layout.layout_pull_to_refresh;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("我的订单");

        pull_to_refresh.autoRefresh();

        mStateLayout.setEmptyDrawable(R.drawable.aibao_order_empty);
        mStateLayout.setEmptyText("您还没有订单哦");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mynearbyst(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mynearbyst(true);
            }
        });

    }

    /**
     * 数据加载失败
     *
     * @param msg
     */
    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateError() {
        mynearbyst(true);
    }

    @Override
    public void onStateEmpty() {
        mynearbyst(true);
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);
        // Event codes 42 and 43 both reload from the first page; any other code is left to the
        // base class.
        if (event.code == 42) {
            mynearbyst(true);
        } else if (event.code == 43) {
            mynearbyst(true);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void mynearbyst(boolean isRefresh) {
        // Captured before the counter moves so onFailure can put it back.
        final int previousStart = mStart;
        if (isRefresh) {
            mStart = 0;
        } else {
            // Example: after the first page mStart is 0; a load-more sends start=1, limit=15.
            mStart++;
        }
        Map<String, String> data = new HashMap<>();
        data.put("start", String.valueOf(mStart));
        data.put("limit", String.valueOf(mLimit));
        addDisposable(BaseRetrofit.dawn().aiBaoOrderList(data)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<List<AibaoOrderList>>() {
                    @Override
                    public void onSuccess(List<AibaoOrderList> aibaoOrderLists, String msg) {
                        // Appends only for load-more with a list already present; a refresh, or
                        // the first response, replaces the list outright.
                        if (aibaoOrders != null && !isRefresh) {
                            aibaoOrders.addAll(aibaoOrderLists);
                        } else {
                            aibaoOrders = aibaoOrderLists;
                        }
                        setAibaoOrderList(aibaoOrders);
                        mStateLayout.setStateLayout(null, aibaoOrders);
                        pull_to_refresh.finishRefresh();
                        // Passes this page's own size, not the running total, together with the
                        // page size.
                        pull_to_refresh.setLoadMoreByPageCount(aibaoOrderLists.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed request gives back its step, so the next attempt asks for the
                        // same start again.
                        mStart = previousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        mStateLayout.setStateLayout(e, aibaoOrders);
                    }
                }));
    }


    /**
     * The first call creates the adapter and attaches it with a vertical linear layout; later
     * calls only swap in the list.
     */
    private void setAibaoOrderList(List<AibaoOrderList> aibaoOrders) {
        if (aibaoOrderAdapter == null) {
            aibaoOrderAdapter = new AibaoOrderAdapter(aibaoOrders);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(aibaoOrderAdapter);
        } else {
            aibaoOrderAdapter.setNewData(aibaoOrders);
        }
    }

}
