/*
 * Lists the user's withdrawals in a pull-to-refresh list, fetching them page by page through
 * BaseRetrofit.dawn().withdrawalList. initData, pull-to-refresh and the error and empty retries
 * each call withdrawalList(true) to start again from the first page, while load-more calls
 * withdrawalList(false) for the next page. Results collect in mWithdrawRecordList, which
 * setWithdrawRecordList gives to a single adapter created on the first success. mStart is shared
 * between requests and is rolled back when one fails.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mine.adapter.WithdrawRecordAdapter;
import com.alribex.dawn.mine.bean.WithdrawalList;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawRecordActivity extends BaseActivity {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    private WithdrawRecordAdapter mWithdrawRecordAdapter;
    private List<WithdrawalList> mWithdrawRecordList;
    /**
     * Page index sent as "start": 0 for the first page, then raised by one per load-more, not by
     * mLimit.
     */
    private int mStart = 0;
    /**
     * Page size sent as "limit"; it is also compared with each returned page's size to decide on
     * load-more.
     */
    private int mLimit = 15;

    @Override
    protected int contentView() {
        return R.layout.layout_base_pull_to_refresh;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("提现记录");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        withdrawalList(true);
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                withdrawalList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                withdrawalList(true);
            }
        });
    }

    @Override
    public void onStateError() {
        withdrawalList(true);
    }

    @Override
    public void onStateEmpty() {
        withdrawalList(true);
    }

    @Override
    public void onLoadFail(String errorInfo) {

    }

    private void withdrawalList(boolean refreshing) {
        // Saved so that a failure can restore the index. For example, with mStart at 2, load-more
        // moves it to 3; if that fails it goes back to 2, so the next load-more asks for 3 again.
        final int previousStart = mStart;
        if (refreshing) {
            mStart = 0;
        } else {
            ++mStart;
        }
        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));

        addDisposable(BaseRetrofit.dawn().withdrawalList(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<WithdrawalList>() {
                    @Override
                    public void onSuccess(List<WithdrawalList> detailList, String msg) {
                        // A refresh, or the first result, replaces the list with the returned one.
                        // A load-more appends to it, so pages collect in the order they arrive.
                        if(mWithdrawRecordList != null && !refreshing) {
                            mWithdrawRecordList.addAll(detailList);
                        } else {
                            mWithdrawRecordList = detailList;
                        }
                        setWithdrawRecordList(mWithdrawRecordList);
                        mStateLayout.setStateLayout(null, mWithdrawRecordList);
                        pull_to_refresh.finishRefresh();
                        // Only the size of this page is compared, not a running total: with mLimit
                        // 15, a full page of 15 is judged differently from a short page of 9.
                        pull_to_refresh.setLoadMoreByPageCount(detailList.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        mStart = previousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        mStateLayout.setStateLayout(error, mWithdrawRecordList);
                    }
                }));
    }

    private void setWithdrawRecordList(List<WithdrawalList> withdrawRecordList) {
        // The adapter and the layout manager are set up once, on the first success; later calls
        // only pass the list to setNewData.
        if(mWithdrawRecordAdapter == null) {
            mWithdrawRecordAdapter = new WithdrawRecordAdapter(withdrawRecordList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mWithdrawRecordAdapter);
        } else {
           mWithdrawRecordAdapter.setNewData(withdrawRecordList);
        }
    }
}
