/*
 * Shows the user's own medals in pages, with pull-to-refresh, load-more and an empty panel that
 * re-requests the first page when tapped. loadData sets up the list and starts a refresh.
 * onRefresh and onLoadMore move the offset and call the presenter, whose reply comes back through
 * myMedalList into initData, while onLoadFail rolls the offset back. isMore, start and
 * previousStart carry the last request's state, so each reply or failure is read against the most
 * recent request.
 */
package com.alribex.dawn.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.medal.MyMedalListHandle;
import com.alribex.dawn.mvp.medal.MyMedalListPresenter;
import com.alribex.dawn.ui.mine.adapter.MyMedalAdapter;
import com.alribex.dawn.ui.mine.entity.MyMedalEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyMedalFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener, MyMedalListHandle {
    @BindView(R.id.common_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @InjectPresenter
    MyMedalListPresenter mMyMedalListPresenter;

    private MyMedalAdapter mMyMedalAdapter;
    //全部数据
    private List<MyMedalEntity> mList = new ArrayList<>();
    //是否是加载更多
    private boolean isMore;
    private boolean isRefresh;
    /**
     * Offset of the page last requested. It is 0 on refresh and grows by 10 on each load-more.
     */
    private int start = 0;
    /**
     * Offset before the last request, restored by onLoadFail so a failed page is asked for again
     * next time.
     */
    private int previousStart = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medal;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    protected void loadData() {
        initRv();
        // The first page goes through the refresh path, which resets the offset to 0.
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
     * Example: after two load-mores start is 20, and a refresh then saves 20 in previousStart and
     * asks for offset 0.
     */
    private void loadData(boolean isMore) {
        this.isMore = isMore;
        previousStart = start;
        if (!isMore) {
            start = 0;
        } else {
            start += 10;
        }
        mMyMedalListPresenter.myMedalList(start);
    }

    /**
     * mList is replaced by the incoming page, so it holds only the latest page. The adapter keeps
     * the accumulated rows.
     */
    private void initData(List<MyMedalEntity> list) {
        //  数据处理
        if (!isMore) {
            mList.clear();
        }
        // A null page is treated as an empty one.
        mList = list != null ? list : new ArrayList<>();
        if (mList != null && mList.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }else if (!isMore){
            llEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            return;
        }
        boolean enableLoadMore = false;
        if (!isMore) {
            //不是加载更多
            if (mList == null || mList.size() == 0) {
                HToastUtil.showShort(getString(R.string.empty_no_data));
                mRefreshLayout.finishRefresh();
            } else {
                mMyMedalAdapter.setNewData(mList);
                mRefreshLayout.finishRefresh();
            }
            // After a first page, no-more-data is cleared so load-more is offered again.
            mRefreshLayout.setNoMoreData(enableLoadMore);

        } else {
            //加载更多
            mMyMedalAdapter.addData(mList);
            if (mList.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
    }


    private void initRv() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMyMedalAdapter = new MyMedalAdapter();
        mRecyclerView.setAdapter(mMyMedalAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @OnClick({R.id.ll_empty})
    public void onClickView(View view) {
        if (view.getId() == R.id.ll_empty) {
            // The tap asks for offset 0 directly and leaves start and isMore as they were.
            mMyMedalListPresenter.myMedalList(0);
        }

    }

    @Override
    public void myMedalList(List<MyMedalEntity> list) {
        initData(list);
    }


    @Override
    public void onLoadFail(String msg) {
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Example: load-more from 10 sets start to 20; if it fails, start goes back to 10 and the
        // next load-more asks for 20 again.
        start = previousStart;
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(getActivity());
            getActivity().finish();
        } else {
            HToastUtil.showShort(msg);
        }
    }
}
