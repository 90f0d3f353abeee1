/*
 * Shows a paged list of BanListBean rows for a live room with pull-to-refresh and load-more.
 * initView sets up the list and starts a refresh; loadData(boolean) resets the offset start to 0
 * or moves it by 10 and asks the presenter. The BanListHandle callbacks either feed the page to
 * initData or, in onLoadFail, roll the offset back. A child click on a row sends
 * LiveSocketUtil.ban for that row's user and reloads, and the empty and no-network views are
 * switched in place of the refresh layout.
 */
package com.alribex.dawn.ui.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.live_new.BanListHandle;
import com.alribex.dawn.mvp.live_new.BanListPresenter;
import com.alribex.dawn.ui.live.SocketUtil.LiveSocketUtil;
import com.alribex.dawn.ui.live.adapter.BanAdapter;
import com.alribex.dawn.ui.live.contact.PreConst;
import com.alribex.dawn.ui.live.entity.BanListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

public class BanFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener, BanListHandle {
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.common_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    /**
     * Set when retry starts a reload, so the next successful banList brings the list back and
     * hides the no-network view.
     */
    private boolean netState = false;
    @InjectPresenter
    BanListPresenter banListPresenter;
    private boolean isRefresh;
    private BanAdapter banAdapter;
    /**
     * Offset of the page last requested; previousStart keeps the value before it for onLoadFail.
     */
    private int start = 0;
    private int previousStart = 0;
    /**
     * True while a load-more is in flight; decides whether results are appended and which finish
     * method the refresh layout gets.
     */
    private boolean isMore;
    private String room_no;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_kick_out_list;
    }

    @Override
    public void initView(View root) {
        initRv();
        onRefresh(mRefreshLayout);
    }

    @Override
    protected void loadData() {
        // The item click parses room_no as an int, so it must be a numeric string by then.
        room_no = getArguments().getString(PreConst.room_no);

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
     * Example: a refresh sends "0"; two load-mores send "10" and "20" with previousStart 0 and
     * then 10; a refresh after that sends "0" again.
     */
    private void loadData(boolean isMore) {
        this.isMore = isMore;
        previousStart = start;
        if (!isMore) {
            start = 0;
        } else {
            start += 10;
        }
        banListPresenter.banList(start + "");
    }

    private void initData(List<BanListBean> res) {
        // Only an empty first page shows the empty view; an empty later page keeps the list shown.
        if (start == 0 && res.size() == 0) {
            if (llEmpty != null) {
                //显示缺省页
                llEmpty.setVisibility(View.VISIBLE);
                //隐藏刷新布局
                mRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }

        // A refresh replaces the rows only when the page has items, and re-enables load-more in
        // case an earlier empty page turned it off.
        if (!isMore) {
            if (res == null || res.size() == 0) {
                mRefreshLayout.finishRefresh();
            } else {
                banAdapter.setNewData(res);
                mRefreshLayout.finishRefresh();
            }
            mRefreshLayout.setNoMoreData(false);
            //下拉刷新调用
        } else {
            //上拉加载
            banAdapter.addData(res);
            // An empty load-more page marks the end, so load-more stays off until the next
            // refresh.
            if (res.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    private void initRv() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        banAdapter = new BanAdapter(null);
        mRecyclerView.setAdapter(banAdapter);
        // room_no and the row's user id must parse as ints, or parseInt throws
        // NumberFormatException; after the socket call the list reloads from offset 0.
        banAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                   LiveSocketUtil.ban(mContext, Integer.parseInt(room_no),
                            Integer.parseInt(banAdapter.getItem(position).getUser_id()), 0, 0);
                loadData(false);
            }
        });

    }

    @Override
    public void onLoadFail(String error) {
        HToastUtil.showShort(error);
        // A failed request puts the offset back, so it matches the pages still shown.
        start = previousStart;
        if (isMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
        // Only the two network error strings switch to the no-network view; other errors just show
        // the toast.
        if (
                getString(R.string.no_network).equals(error)
                        || getString(R.string.check_network).equals(error)
        ) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            // The retry listener is set again on each network failure; a tap sets netState and
            // reloads from offset 0.
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netState = true;
                    loadData(false);
                }
            });
        }
    }

    @Override
    public void banList(List<BanListBean> list) {
        dismissLoadingProgress();
        if (netState) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        initData(list);
    }
}
