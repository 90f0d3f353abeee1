/*
 * Shows the user's lottery prizes as a paged list inside a pull-to-refresh layout. Refresh,
 * load-more and the empty-view tap all go through loadData(boolean), which sets the offset and
 * asks MyLotteryPresenter.myLottery for that page. The presenter answers through myLottery or
 * onLoadFail. A successful page reaches initDate, which replaces or appends the adapter rows and
 * switches between the list and the empty view. A failed request rolls the offset back so the same
 * page can be asked for again.
 */
package com.alribex.dawn.ui.mine.luckydraw;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.lottery.MyLotteryHandle;
import com.alribex.dawn.mvp.lottery.MyLotteryPresenter;
import com.alribex.dawn.ui.mine.luckydraw.adapter.MySizeAdapter;
import com.alribex.dawn.ui.mine.luckydraw.entity.MyPrizeEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MySizeActivity extends BaseMvpActivity implements OnRefreshLoadMoreListener, MyLotteryHandle {

    /**
     * isMore records whether the request in flight is a load-more; initDate reads it when the
     * answer arrives to choose between replacing and appending.
     */
    private boolean isRefresh, isMore;
    private MySizeAdapter mAdapter;
    private List<MyPrizeEntity> mList = new ArrayList<>();
    /**
     * start is the row offset sent to the presenter and moves in steps of 10; previousStart holds
     * its value from before the last request so onLoadFail can restore it.
     */
    private int start = 0;
    private int previousStart = 0;
    @BindView(R.id.common_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @InjectPresenter
    MyLotteryPresenter mMyLotteryPresenter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MySizeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_size;
    }

    @Override
    protected void createView() {

    }

    @Override
    protected void loadData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new MySizeAdapter();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The first page is fetched through the same refresh path as the pull gesture, so isMore
        // is false and start resets to 0.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = !isRefresh;
        loadData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * The offset is saved before it changes. A refresh resets it to 0, and each load-more adds 10,
     * so it goes 0, 10, 20 for the first three pages. If the request for 20 fails, onLoadFail puts
     * it back to 10.
     */
    private void loadData(boolean isMore) {
        this.isMore = isMore;
        previousStart = start;
        if (!isMore) {
            start = 0;
        } else {
            start += 10;
        }
        mMyLotteryPresenter.myLottery(start);
    }

    private void initDate(List<MyPrizeEntity> list) {
        if (!isMore) {
            mList.clear();
        }
        // mList is replaced by the incoming page, with null becoming an empty list, so it holds
        // only the latest page; the adapter keeps the accumulated rows.
        mList = list != null ? list : new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            // An empty first page swaps in the empty view and returns early. An empty load-more
            // page leaves the list visible and falls through so no-more-data gets set.
            if (!isMore && mList.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                return;
            }
        }
        // On refresh the page replaces the adapter rows and no-more-data is cleared so load-more
        // works again. On load-more the page is appended, and an empty page sets no-more-data so
        // the footer stops asking.
        if (!isMore) {
            if (mList == null || mList.size() == 0) {
                HToastUtil.showShort(getString(R.string.empty_no_data));
                mRefreshLayout.finishRefresh();
            } else {
                mAdapter.setNewData(mList);
                mRefreshLayout.finishRefresh();
            }
            mRefreshLayout.setNoMoreData(false);
        } else {
            mAdapter.addData(mList);
            if (mList.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Tapping the empty view retries from the first page.
     */
    @OnClick(R.id.ll_empty)
    public void onViewClicked(View view) {
        onRefresh(mRefreshLayout);
    }

    @Override
    public void myLottery(List<MyPrizeEntity> list) {
        initDate(list);
    }

    /**
     * Both indicators are stopped because either kind of request may have failed. Restoring start
     * makes a retry ask for the same page. A message containing the account-suspended phrase sends
     * the user to login and closes this screen; any other message is shown as a toast.
     */
    @Override
    public void onLoadFail(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        start = previousStart;
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
        } else {
            HToastUtil.showShort(msg);
        }
    }
}
