/*
 * Shows a paged contribution ranking for a live room, together with the current user's name,
 * avatar, rank and level icon. Pull-to-refresh and load-more both go through loadData, which moves
 * the page offset and asks the injected presenter for that page. The presenter answers through
 * liveMoneyList on success or onLoadFail on failure. The isMore and start values set before each
 * request tell those callbacks whether to replace or append rows and how to roll back. A tap on
 * the retry text of the no-network panel sets netState, so the next success swaps the panels back.
 */
package com.alribex.dawn.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.live_new.LiveMoneyListHandle;
import com.alribex.dawn.mvp.live_new.LiveMoneyListPresenter;
import com.alribex.dawn.ui.live.adapter.WindowContributionAdapter;
import com.alribex.dawn.ui.live.contact.PreConst;
import com.alribex.dawn.ui.live.entity.LiveMoneyListBean;
import com.alribex.dawn.ui.live.entity.RewardEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WindowContributionFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener, LiveMoneyListHandle {
    public WindowContributionFragment() {
    }

    @BindView(R.id.common_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R.id.rl_my_rank)
    RelativeLayout rlMyRank;
    private boolean isRefresh;
    /**
     * Whether the request in flight is a load-more; initData and onLoadFail read it to choose
     * between appending and replacing, and which indicator to finish.
     */
    private boolean isMore;
    /**
     * Offset of the last page requested, in steps of 10: 0 on refresh, then 10, 20 and so on for
     * each load-more.
     */
    private int start = 0;
    /**
     * Offset from before the latest request, so one failed request can move start back by exactly
     * one step.
     */
    private int previousStart = 0;
    private WindowContributionAdapter contributionAdapter;
    @InjectPresenter
    LiveMoneyListPresenter liveMoneyListPresenter;
    private String room_id;
    private String type;
    private boolean netState = false;//无网络--有网络 状态改变

    @Override
    protected void loadData() {
    }

    /**
     * Read from the arguments and false by default; when true, the user's own rank row is never
     * shown.
     */
    boolean isAnchor;

    @Override
    public void initView(View rootView) {
        // The arguments must be set before the view is built; room_id and type are sent unchanged
        // with every page request.
        room_id = getArguments().getString(PreConst.room_id);
        type = getArguments().getString(PreConst.type);
        isAnchor = getArguments().getBoolean(PreConst.is_anchor, false);
        // The adapter and the listener must exist before the first request, because its response
        // is written into the adapter.
        initRv();
        // Calls the refresh handler directly to fetch the first page at offset 0.
        onRefresh(mRefreshLayout);
        // 设置昵称
        tvName.setText(UserManager.getInstance().getUser().getNickname());
        // 设置头像
        ImageLoader.loadImage(getContext(), "http://images.example/" + UserManager.getInstance().getUser().getAvatar(), cvAvatar);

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
     * Records the mode and the old offset before moving start, then sends the request; for
     * example, with start at 10 a load-more requests 20 and leaves previousStart at 10, while a
     * refresh requests 0.
     */
    private void loadData(boolean isMore) {
        this.isMore = isMore;
        previousStart = start;
        if (!isMore) {
            start = 0;
        } else {
            start += 10;
        }
        liveMoneyListPresenter.liveMoneyList(room_id, type, String.valueOf(start));
    }

    private void initData(List<LiveMoneyListBean.ListBean> items) {
        // An empty first page swaps the list for the empty view; any other result, including an
        // empty later page, shows the list again.
        if (start == 0 && items.size() == 0) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        // A refresh replaces all rows and clears the no-more-data flag, so load-more works again
        // after the end was reached.
        if (!isMore) {
            if (items != null && items.size() != 0) {
                contributionAdapter.setNewData(items);
                mRefreshLayout.finishRefresh();
                // The own-rank row appears only for non-anchor viewers and only when the first
                // page has rows.
                if (isAnchor == false) {
                    rlMyRank.setVisibility(View.VISIBLE);
                }
            } else {
                mRefreshLayout.finishRefresh();
                rlMyRank.setVisibility(View.GONE);
            }
            mRefreshLayout.setNoMoreData(false);
        } else {
            // A load-more appends its rows; an empty page marks the end, so the footer stops
            // asking for more.
            contributionAdapter.addData(items);
            if (items.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    private void initRv() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; rows arrive later through setNewData or addData in initData.
        contributionAdapter = new WindowContributionAdapter(null);
        mRecyclerView.setAdapter(contributionAdapter);
        contributionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contribution_list;
    }

    /**
     * Shows the reason, rolls back the offset, and stops whichever indicator the failed request
     * started, marking it as failed.
     */
    @Override
    public void onLoadFail(String reason) {
        HToastUtil.showShort(reason);
        // A failed request puts the offset back, so it matches the pages still shown.
        start = previousStart;
        if (isMore) {
            mRefreshLayout.finishLoadMore(false);
        } else {
            mRefreshLayout.finishRefresh(false);
        }
        // The no-network panel appears only when the reason text exactly equals one of the two
        // network strings; other failures only show the toast.
        if (getString(R.string.no_network).equals(reason) || getString(R.string.check_network).equals(reason)) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before retrying, so the next successful response hides the no-network
                    // panel.
                    netState = true;
                    loadData(false);
                }
            });
        }

    }

    /**
     * Success callback: it restores the list panel after a retry, hands the rows to initData, then
     * fills the user's rank and level icon from the same response.
     */
    @Override
    public void liveMoneyList(LiveMoneyListBean liveMoneyListBean) {
        //如果之前的状态是无网络 当前就会是有网络 界面切换
        if (netState == true) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        List<LiveMoneyListBean.ListBean> list = liveMoneyListBean.getList();
        //刷新列表
        initData(list);
        //显示当前用户排名
        String top = liveMoneyListBean.getTop();
        // A rank of "0" shows the no-rank text; any other value is shown after a rank label.
        if (top.equals("0")) {
            tvMyRank.setText("暂无排名");
        } else {
            tvMyRank.setText("当前排名:" + top);
        }
        // 设置等级图标
        ImageLoader.loadImage(getContext(), "http://images.example/" + liveMoneyListBean.getIcon(), ivLevel);

    }

    /**
     * Handles the reward button; the posted event carries no data, so subscribers react to the
     * event alone.
     */
    @OnClick({R.id.tv_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reward:
                // 发送奖励事件
                EventBus.getDefault().post(new RewardEvent());
                break;
        }
    }
}
