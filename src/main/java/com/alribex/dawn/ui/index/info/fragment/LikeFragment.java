/*
 * Shows like notifications in a pull-to-refresh list, moving the request offset by ten per page.
 * loadData() sets up the adapter and listeners and starts the first refresh. Refresh and load-more
 * both go through loadData(boolean), which moves the offset and calls the presenter. The presenter
 * answers through msgList, which broadcasts counts on the event bus and fills the list in
 * initData, or through onLoadFail, which rolls the offset back. The isMore flag set with each
 * request decides how the answer is applied.
 */
package com.alribex.dawn.ui.index.info.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.CommonMsg;
import com.alribex.dawn.mvp.msg.MsgListHandle;
import com.alribex.dawn.mvp.msg.MsgListPresenter;
import com.alribex.dawn.ui.index.entity.MsgListEntity;
import com.alribex.dawn.ui.index.info.adapter.LikeAdapter;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LikeFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener, MsgListHandle {

    @BindView(R.id.common_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @InjectPresenter
    MsgListPresenter msgListPresenter;

    LikeAdapter mLikeAdapter;
    private boolean isRefresh;
    /**
     * Offset of the page most recently requested; 0 means the first page.
     */
    private int start = 0;
    /**
     * Offset before the latest request, kept so onLoadFail can restore it.
     */
    private int previousStart = 0;
    /**
     * Whether the pending request is a load-more. It is set on each request and read when the
     * answer or failure arrives.
     */
    private boolean isMore;

    MsgListEntity msgListEntity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_notice_info;
    }

    @Override
    public void initView(View rootView) {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the first page each time the fragment becomes visible again.
        if (!hidden) {
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    protected void loadData() {
        // The adapter must exist before initListener runs, since that method attaches a listener
        // to it. The refresh listener is set before the first request goes out.
        mLikeAdapter = new LikeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mLikeAdapter);
        mLikeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_avatar:
                        break;
                }
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        initListener();
        onRefresh(mRefreshLayout);
    }

    private void initListener() {
        mLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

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
        previousStart = start;
        // A refresh restarts at 0 and a load-more moves ahead by ten. With start at 20, a
        // load-more requests 30, and a failure puts it back to 20.
        if (!isMore) {
            start = 0;
        } else {
            start += 10;
        }
        msgListPresenter.msgList(4, start);
    }

    private void initData() {

        List<MsgListEntity.ListBean> data = msgListEntity.getList();
        // The empty view appears only when the first page comes back empty; an empty later page
        // keeps the list visible.
        if (start == 0 && data.size() == 0) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }

        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }

        // A refresh replaces the rows only when data came back, and it clears any earlier
        // no-more-data state so paging can start again.
        if (!isMore) {
            if (data != null && data.size() != 0) {
                mLikeAdapter.setNewData(data);
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishRefresh();
            }
            mRefreshLayout.setNoMoreData(false);
        } else {
            // A load-more appends its rows, and an empty page marks the end so the footer stops
            // asking for more.
            mLikeAdapter.addData(data);
            if (data.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFail(String message) {
        // A failed request puts the offset back, so it matches the pages still shown.
        start = previousStart;
        // isMore tells which of the two loading indicators is still running and must be stopped.
        if (isMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
        // When the message contains a specific server text, a fixed toast is shown, login is
        // opened and the hosting activity is finished. Any other message is simply shown as a
        // toast.
        if (message.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(getActivity());
            getActivity().finish();
        } else {
            HToastUtil.showShort(message);
        }

    }

    @Override
    public void msgList(MsgListEntity msgListEntity) {

        // Before the list is filled, posts a CommonMsg whose map holds the forward and comment
        // counts from the response, with the notice and like counts set to 0, for subscribers on
        // the event bus.
        CommonMsg commonMsg = new CommonMsg(24);
        HashMap<String, Integer> hashMap = new HashMap<>();
        hashMap.put("noticeNum", 0);
        hashMap.put("forwardNum", msgListEntity.getForward());
        hashMap.put("commentNum", msgListEntity.getComment());
        hashMap.put("likeNum", 0);
        commonMsg.setMap(hashMap);
        EventBus.getDefault().post(commonMsg);

        // Stored before initData runs, since initData reads the response from this field.
        this.msgListEntity = msgListEntity;
        initData();
    }
}
