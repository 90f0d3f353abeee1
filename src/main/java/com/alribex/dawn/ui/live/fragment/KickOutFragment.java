/*
 * Shows a paged list of KickListBean rows for a live room with pull-to-refresh and load-more.
 * initView prepares the list and runs a refresh; loadData(boolean) sets the offset start to 0 or
 * adds 10 and passes it to the presenter. The KickListHandle callbacks hand the page to initData
 * or, in onLoadFail, restore the earlier offset. Tapping a child view in a row sends
 * LiveSocketUtil.kickUser for that user and reloads, while the empty and no-network views replace
 * the refresh layout when needed.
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
import com.alribex.dawn.mvp.live_new.KickListHandle;
import com.alribex.dawn.mvp.live_new.KickListPresenter;
import com.alribex.dawn.ui.live.SocketUtil.LiveSocketUtil;
import com.alribex.dawn.ui.live.adapter.KickOutAdapter;
import com.alribex.dawn.ui.live.contact.PreConst;
import com.alribex.dawn.ui.live.entity.KickListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

public class KickOutFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener, KickListHandle {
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
     * A retry tap sets this, so the next successful kickList shows the list again and hides the
     * no-network view.
     */
    private boolean netState = false;
    @InjectPresenter
    KickListPresenter kickListPresenter;
    private boolean isRefresh;
    private KickOutAdapter kickOutAdapter;
    /**
     * Offset last sent to the presenter; previousStart holds the one before, for rollback in
     * onLoadFail.
     */
    private int start = 0;
    private int previousStart = 0;
    /**
     * Records whether the pending request is a load-more, which picks append versus replace and
     * finishLoadMore versus finishRefresh.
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
        // The click handler parses room_no as an int, so the argument must hold a numeric string.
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
     * Example: with start at 20, a load-more sets previousStart 20 and sends "30"; a refresh then
     * sets previousStart 30 and sends "0".
     */
    private void loadData(boolean isMore) {
        this.isMore = isMore;
        previousStart = start;
        if (!isMore) {
            start = 0;
        } else {
            start += 10;
        }
        kickListPresenter.kickList(start + "");
    }

    private void initData(List<KickListBean> res) {
        // The empty view appears only for an empty first page; empty later pages leave the list in
        // place.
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

        // Rows are replaced only when the refreshed page has items, and load-more is re-enabled
        // after any earlier end of data.
        if (!isMore) {
            if (res == null || res.size() == 0) {
                mRefreshLayout.finishRefresh();
            } else {
                kickOutAdapter.setNewData(res);
                mRefreshLayout.finishRefresh();
            }
            mRefreshLayout.setNoMoreData(false);
            //下拉刷新调用
        } else {
            //上拉加载
            kickOutAdapter.addData(res);
            // An empty appended page ends paging, and load-more stays off until a refresh turns it
            // on again.
            if (res.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    private void initRv() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        kickOutAdapter = new KickOutAdapter(null);
        mRecyclerView.setAdapter(kickOutAdapter);
        // Both room_no and the row's user id go through parseInt, which throws
        // NumberFormatException on non-numeric text; the list reloads from 0 after the socket
        // call.
        kickOutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                   LiveSocketUtil.kickUser(mContext, Integer.parseInt(room_no),
                            Integer.parseInt(kickOutAdapter.getItem(position).getUser_id()), 0, 0);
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
        // Only the two network error strings show the no-network view; any other error ends with
        // the toast alone.
        if (
                getString(R.string.no_network).equals(error)
                        || getString(R.string.check_network).equals(error)
        ) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            // Each network failure installs a fresh retry listener; tapping it sets netState and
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
    public void kickList(List<KickListBean> list) {
        dismissLoadingProgress();
        if (netState) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        initData(list);
    }
}
