/*
 * Lets the user search live rooms by text and open one. A text edit, the clear button or
 * pull-to-refresh each request the first page from LiveListPresenter at offset 0. Load-more
 * requests from an offset equal to the rows already shown, and getLiveList replaces or appends
 * according to the isMore flag saved by the last request. Because every request overwrites isMore,
 * a reply is handled according to the most recent request, not the one it answers. Tapping a row
 * asks GetRoomInfoPresenter for the room, and getRoomInfo then shows a toast or a dialog, or opens
 * LivePlayActivity.
 */
package com.alribex.dawn.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.live_new.GetRoomInfoHandle;
import com.alribex.dawn.mvp.live_new.GetRoomInfoPresenter;
import com.alribex.dawn.mvp.live_new.LiveListNewHandle;
import com.alribex.dawn.mvp.live_new.LiveListPresenter;
import com.alribex.dawn.ui.live.adapter.SearchLiveAdapter;
import com.alribex.dawn.ui.live.dialog.BanInfoDialog;
import com.alribex.dawn.ui.live.dialog.ForeverKickDialog;
import com.alribex.dawn.ui.live.entity.RoomInfoBean;
import com.alribex.dawn.ui.live.entity.RoomListBean;
import com.alribex.dawn.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

/**
 * 搜索列表
 */
public class LiveSearchActivity extends BaseMvpActivity implements LiveListNewHandle, GetRoomInfoHandle, OnRefreshLoadMoreListener {
    @InjectPresenter
    LiveListPresenter liveIndexListPresenter;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.iv_delete)
    ImageView delete;
    @BindView(R.id.common_rv)
    RecyclerView rv;
    @BindView(R.id.common_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectPresenter
    GetRoomInfoPresenter getRoomInfoPresenter;
    SearchLiveAdapter searchLiveAdapter;
    /**
     * The current query; it stays null until the first edit, so the initial load passes null.
     */
    String text;
    private boolean isRefresh;
    /**
     * Written by loadData and read by getLiveList to choose between replacing and appending the
     * list.
     */
    private boolean isMore;


    public static void start(Context context) {
        context.startActivity(new Intent(context, LiveSearchActivity.class));
    }

    BanInfoDialog banInfoDialog;
    ForeverKickDialog foreverKickDialog;

    @Override
    protected void createView() {
    }

    @Override
    protected void loadData() {
        // The adapter must exist before any load-more reads its size, and the listeners are set
        // before the first query goes out.
        initRv();
        initListener();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadData(false);
    }

    private void initListener() {
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change reloads the first page immediately, with no delay between
                // keystrokes.
                text = s.toString();
                loadData(false);
                if (TextUtils.isEmpty(text)) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        searchLiveAdapter = new SearchLiveAdapter(null);
        rv.setAdapter(searchLiveAdapter);
        searchLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data directly; the progress dialog opened here is
                // dismissed in getRoomInfo.
                RoomListBean roomListBean = searchLiveAdapter.getData().get(position);
                showProgressDialog("");
                getRoomInfoPresenter.getRoomInfo(roomListBean.getRoom_no());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_search;
    }

    @Override
    public void onLoadFail(String str) {
        // Both indicators are stopped because the failing request may have been either a refresh
        // or a load-more.
        dismissLoadingProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        HToastUtil.showShort(str);
    }

    /**
     * Offset of the next list request: 0 for a fresh search, otherwise the adapter's row count.
     */
    int start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding reads views from the window, so the layout must already be set by the
        // superclass.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancel_tv, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.iv_delete:
                // setText("") also fires afterTextChanged, which clears text and reloads, before
                // these lines repeat those steps.
                search_et.setText("");
                delete.setVisibility(View.GONE);
                text = "";
                loadData(false);
                break;
        }
    }

    @Override
    public void getLiveList(List<RoomListBean> rooms) {
        if (!isMore) {
            //刷新
            if (rooms == null || rooms.size() == 0) {
                refreshLayout.finishRefresh();
            } else {
                searchLiveAdapter.setNewData(rooms);
                refreshLayout.finishRefresh();
            }
            refreshLayout.setNoMoreData(false);
            //刷新重置尾部状态
        } else {
            //底部
            if (rooms != null) searchLiveAdapter.addData(rooms);
            // A null or empty page marks the end, and the footer stays in no-more-data state until
            // the next refresh resets it.
            if (rooms == null || rooms.size() == 0) {
                refreshLayout.setNoMoreData(true);
            }
            refreshLayout.finishLoadMore();
        }
        if (rooms != null && rooms.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            // The empty view is shown only after a refresh; an empty load-more page leaves the
            // existing list visible.
            if (!isMore) {
                refreshLayout.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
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

    private void loadData(boolean isMore) {
        this.isMore = isMore;
        if (!this.isMore) {
            start = 0;
        } else {
            // For example, with 20 rows shown the next page is requested with start 20.
            start = searchLiveAdapter.getData().size();
        }
        liveIndexListPresenter.getLiveIndexList("", text,start);
    }

    @Override
    public void getRoomInfo(RoomInfoBean data) {
        dismissLoadingProgress();
        // Status is checked first, so a room that is not live gets the toast even when a kick
        // value is set.
        if (data.getStatus() == 0) {
            HToastUtil.showShort("主播未开播");
        } else if (data.getKick() == 1) {
            // kick_time is a count of seconds, formatted for display in the ban dialog.
            showBanInfoDialog(DateUtils.secondToTime(data.getKick_time()));
        } else if (data.getKick() == -1) {
            showForeverKickDialog(data.getId());
        } else {
            LivePlayActivity.start(this, data);
        }
    }

    public void showForeverKickDialog(String roomId) {
        // The dialog is created once and reused, so once it exists the roomId passed on later
        // calls is not used.
        if (foreverKickDialog == null) {
            foreverKickDialog = new ForeverKickDialog(this, roomId);
        }
        if (!foreverKickDialog.isShowing()) {
            foreverKickDialog.show();
        }
    }

    public void showBanInfoDialog(String time) {
        // A new dialog is built on every call, so it always carries the latest time and the field
        // loses its previous instance.
        banInfoDialog = new BanInfoDialog(this, "1", time);
        if (!banInfoDialog.isShowing()) {
            banInfoDialog.show();
        }
    }
}
