/*
 * Shows a refreshable, pageable list of live rooms and opens a room when one is tapped. Refresh
 * and load-more both go through loadData, which asks the list presenter for a page at an offset.
 * The reply arrives in getLiveList, which commits the offset and lets initData fill or extend the
 * adapter. A tap asks the room-info presenter for the room, and getRoomInfo then shows a message,
 * one of two kick dialogs, or starts playback. Failures come to onLoadFail, which can swap the
 * list for a retry panel.
 */
package com.alribex.dawn.ui.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.live_new.GetRoomInfoHandle;
import com.alribex.dawn.mvp.live_new.GetRoomInfoPresenter;
import com.alribex.dawn.mvp.live_new.LiveListNewHandle;
import com.alribex.dawn.mvp.live_new.LiveListPresenter;
import com.alribex.dawn.ui.live.LivePlayActivity;
import com.alribex.dawn.ui.live.adapter.LiveAdapter;
import com.alribex.dawn.ui.live.dialog.BanInfoDialog;
import com.alribex.dawn.ui.live.dialog.ForeverKickDialog;
import com.alribex.dawn.ui.live.entity.RoomInfoBean;
import com.alribex.dawn.ui.live.entity.RoomListBean;
import com.alribex.dawn.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener, LiveListNewHandle, GetRoomInfoHandle {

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

    @InjectPresenter
    LiveListPresenter liveIndexListPresenter;
    @InjectPresenter
    GetRoomInfoPresenter getRoomInfoPresenter;
    BanInfoDialog banInfoDialog;
    /**
     * Set by the retry button so that the next successful load hides the no-network panel and
     * shows the list again.
     */
    private boolean netState = false;
    private boolean isRefresh;
    private boolean isMore;
    /**
     * Offset of the last page that loaded. It only moves when a reply arrives, so a failed
     * load-more is asked again from the same place.
     */
    private int start = 0;
    private int pendingStart = 0;
    private List<RoomListBean> mList = new ArrayList<>();
    private LiveAdapter liveAdapter;
    private String id;
    private String type;
    ForeverKickDialog foreverKickDialog;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void initView(View view) {
        // Both arguments must be present: type is compared with equals in initRv, so a missing one
        // fails there.
        id = getArguments().getString("id");
        type = getArguments().getString("type");
        initRv();
        onRefresh(mRefreshLayout);


    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = !isRefresh;
        loadData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadData(true);
    }

    /**
     * Chooses the request offset without touching start. For example, with start at 20 a load-more
     * asks for 30 and a refresh asks for 0, and start only becomes 30 when getLiveList runs.
     */
    private void loadData(boolean isMore) {
        this.isMore = isMore;
        if (!isMore) {
            pendingStart = 0;
        } else {
            pendingStart = start + 10;
        }
        liveIndexListPresenter.getLiveIndexList(id, "", pendingStart);
    }

    private void initData() {
        // The empty panel replaces the list only when the first page came back empty. An empty
        // later page leaves the list in view.
        if (start == 0 && mList.size() == 0) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }

        } else {

            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }

        if (!isMore) {
            if (mList == null || mList.size() == 0) {
                mRefreshLayout.finishRefresh();
            } else {
                liveAdapter.setNewData(mList);
                mRefreshLayout.finishRefresh();
            }

            mRefreshLayout.setNoMoreData(false);
        } else {
            // A load-more appends the page. An empty page marks the end, and the next refresh
            // clears that mark again.
            liveAdapter.addData(mList);
            if (mList.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }


    }

    private void initRv() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // A type of "1" gives a single-column list and any other value gives a two-column grid.
        // The adapter receives the same type.
        if (type.equals("1")) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        }
        liveAdapter = new LiveAdapter(null, type);
        mRecyclerView.setAdapter(liveAdapter);

        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RoomListBean roomListBean = liveAdapter.getData().get(position);
                // The progress dialog stays up until getRoomInfo or onLoadFail dismisses it.
                showProgressDialog("");
                getRoomInfoPresenter.getRoomInfo(roomListBean.getRoom_no());
            }
        });
    }

    @Override
    public void onLoadFail(String result) {
        dismissLoadingProgress();
        // Both finish calls are made because the failure does not say which request it ended.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        HToastUtil.showShort(result);
        // Only the two network-error messages bring up the retry panel. Other errors show just the
        // toast above.
        if (getString(R.string.no_network).equals(result) || getString(R.string.check_network).equals(result)) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    netState = true;
                    loadData(false);
                }
            });
        }
    }

    @Override
    public void getLiveList(List<RoomListBean> liveIndexListBean) {
        dismissLoadingProgress();

        if (netState) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        // The requested offset becomes the current one only here, after data has arrived.
        start = pendingStart;
        this.mList = liveIndexListBean;
        initData();
    }

    @Override
    public void getRoomInfo(RoomInfoBean roomInfoBean) {
        dismissLoadingProgress();
        // Checks run in order. Status 0 shows a toast, a kick of 1 shows the ban dialog with
        // kick_time formatted by DateUtils.secondToTime, a kick of -1 shows the permanent-kick
        // dialog, and anything else opens playback.
        if (roomInfoBean.getStatus() == 0) {
            HToastUtil.showShort("主播未开播");
        } else if (roomInfoBean.getKick() == 1) {
            showBanInfoDialog(DateUtils.secondToTime(roomInfoBean.getKick_time()));
        } else if (roomInfoBean.getKick() == -1) {
            showForeverKickDialog(roomInfoBean.getId());
        } else {
            LivePlayActivity.start(getContext(), roomInfoBean);
        }
    }

    public void showForeverKickDialog(String roomNo) {
        // The dialog is built once with the room id of the first call. Later calls reuse it and
        // their own id is not passed on.
        if (foreverKickDialog == null) {
            foreverKickDialog = new ForeverKickDialog(getContext(), roomNo);
        }
        if (!foreverKickDialog.isShowing()) {
            foreverKickDialog.show();
        }
    }

    public void showBanInfoDialog(String time) {
        // A new dialog is made on each call so it carries the time just given.
        banInfoDialog = new BanInfoDialog(getContext(), "1", time);
        if (!banInfoDialog.isShowing()) {
            banInfoDialog.show();
        }
    }
}
