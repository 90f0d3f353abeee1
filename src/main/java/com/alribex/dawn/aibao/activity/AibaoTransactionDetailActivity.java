/*
 * Shows the user's transaction flow as a list paged by pull-to-refresh. mynearbyst keeps a page
 * counter: refresh resets it to 0 and replaces the rows, while load-more advances it and appends.
 * A success updates the adapter, the empty or content state and the load-more state. A failure
 * restores the counter and passes the error with the current rows to the state layout. Retries
 * from the error or empty state reload from the first page.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.AibaoTransactionDetailAdapter;
import com.alribex.dawn.aibao.bean.UserFlow;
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

public class AibaoTransactionDetailActivity extends BaseActivity {

    private AibaoTransactionDetailAdapter aibaoTransactionDetailAdapter;
    /**
     * Rows gathered across pages. It is null until the first success and replaced on each refresh.
     */
    private List<UserFlow> userFlowList;
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    /**
     * A page index, not a row offset: load-more adds 1, so the requests go start=0, start=1, and
     * so on.
     */
    private int mStart = 0;
    /**
     * Page size sent as "limit" and compared with each page's row count.
     */
    private int mLimit = 15;

    @Override
    protected int contentView() {
        return R.layout.layout_pull_to_refresh;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("交易明细");
        // The first load is started from the refresh view, not from initData.
        pull_to_refresh.autoRefresh();
        mStateLayout.setEmptyDrawable(R.drawable.aibao_order_empty);
        mStateLayout.setEmptyText("您还没有交易明细哦");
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

    @Override
    public void onStateError() {
        // Both retry paths reload from the first page rather than the next one.
        mynearbyst(true);
    }

    @Override
    public void onStateEmpty() {
        mynearbyst(true);
    }

    @Override
    public void onLoadFail(String server_msg) {

    }

    /**
     * Example: after a first load at start 0, load-more sends start 1. If that fails, mStart goes
     * back to 0, so the next load-more asks for 1 again.
     */
    private void mynearbyst(final boolean refreshing) {
        final int previousStart = mStart;
        if (refreshing) {
            mStart = 0;
        } else {
            mStart++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));

        addDisposable((BaseSubscriber) BaseRetrofit.dawn().userFlow(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<List<UserFlow>>() {
                    @Override
                    public void onSuccess(List<UserFlow> t, String server_msg) {
                        // A first result or a refresh keeps the returned list itself, so later
                        // pages are appended into that same list object.
                        if (userFlowList == null || refreshing) {
                            userFlowList = t;
                        } else {
                            userFlowList.addAll(t);
                        }
                        setTransactionList(userFlowList);
                        // The state layout gets no error and the full list, so it can show empty
                        // or content.
                        mStateLayout.setStateLayout(null, userFlowList);
                        pull_to_refresh.finishRefresh();
                        // Reports this page's row count against mLimit (15) to the refresh view.
                        pull_to_refresh.setLoadMoreByPageCount(t.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed request puts the counter back to its value before the call, so
                        // the next try asks for the same page and matches the pages still shown.
                        mStart = previousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.finishLoadmore();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        // The error is shown along with whatever rows are already loaded.
                        mStateLayout.setStateLayout(e, userFlowList);
                    }
                }));
    }

    /**
     * Creates the adapter and a vertical linear layout once. Later calls only swap the data.
     */
    private void setTransactionList(List<UserFlow> list) {
        if (aibaoTransactionDetailAdapter == null) {
            aibaoTransactionDetailAdapter = new AibaoTransactionDetailAdapter(list);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(aibaoTransactionDetailAdapter);
        } else {
            aibaoTransactionDetailAdapter.setNewData(list);
        }
    }
}
