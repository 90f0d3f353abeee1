/*
 * Lists a user's dynamic items vertically, fetched ten at a time through UserDynamicListPresenter
 * with the type "3" passed as given. Tapping a row plays its video, and the like and forward child
 * views go to ZanPresenter and ForwardInfoActivity. mList is the same list the adapter was built
 * with, so userDynamic changes it in place and then redraws. The offset moves forward only after a
 * non-empty page arrives, and a refresh resets it to 0 before its request.
 */
package com.alribex.dawn.ui.circle.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.media.VideoPlayerActivity;
import com.alribex.dawn.mvp.circle.UserDynamicHandle;
import com.alribex.dawn.mvp.circle.UserDynamicListPresenter;
import com.alribex.dawn.mvp.circle.ZanHandle;
import com.alribex.dawn.mvp.circle.ZanPresenter;
import com.alribex.dawn.ui.circle.ForwardInfoActivity;
import com.alribex.dawn.ui.circle.adapter.VideoAdapter;
import com.alribex.dawn.ui.circle.entity.ItemDynamic;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseMvpFragment implements ZanHandle, UserDynamicHandle {

    @BindView(R.id.common_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectPresenter
    UserDynamicListPresenter userDynamicListPresenter;
    @InjectPresenter
    ZanPresenter zanPresenter;
    VideoAdapter mVideoAdapter;
    /**
     * Shared with VideoAdapter through its constructor; any change here needs a notify call to
     * reach the screen.
     */
    List<ItemDynamic> mList = new ArrayList<>();
    private String userId;
    /**
     * Offset of the next page to request: reset to 0 for a refresh and moved forward by 10 in
     * userDynamic only when a page has rows.
     */
    private int start = 0;
    /**
     * Position of the last tapped child view, read by zan().
     */
    int mPosition;

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {
        // getArguments() must hold "user_id"; the id is sent with every request.
        userId = getArguments().getString("user_id");
        initRv();
        setRefreshLayout();
        userDynamicListPresenter.userDynamic(userId, "3", start + "");

    }

    @OnClick(R.id.ll_empty)
    public void onViewClicked() {
        // Resetting to 0 makes userDynamic clear the old rows before adding the new page.
        start = 0;
        userDynamicListPresenter.userDynamic(userId, "3", start + "");
    }

    private void setRefreshLayout() {
        // Only the load-more half of this object is registered here; refresh is handled by the
        // listener set just below.
        refreshLayout.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // start already stands after the rows shown; userDynamic moves it on once a page
                // arrives.
                userDynamicListPresenter.userDynamic(userId, "3", start + "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                start = 0;
                userDynamicListPresenter.userDynamic(userId, "3", start + "");
            }
        });
    }

    private void initRv() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mVideoAdapter = new VideoAdapter(mList);
        mRecyclerView.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ItemDynamic dynamic = mList.get(position);
                // A positive tid picks the video and cover from getTid_arr(); otherwise the item's
                // own paths are used, each added after the same fixed base.
                if (dynamic.getTid() > 0) {
                    VideoPlayerActivity.start(getContext(), "http://de-health.oss-cn-shenzhen.aliyuncs.com/"+dynamic.getTid_arr().getVideo(),
                            "http://de-health.oss-cn-shenzhen.aliyuncs.com/"+dynamic.getTid_arr().getCover());
                } else {
                    VideoPlayerActivity.start(getContext(), "http://de-health.oss-cn-shenzhen.aliyuncs.com/"+dynamic.getVideo(),
                            "http://de-health.oss-cn-shenzhen.aliyuncs.com/"+dynamic.getCover());
                }
            }
        });
        mVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                ItemDynamic dynamic = mList.get(position);
                // Child clicks are sorted by view id: like sends type "1", and forward opens
                // ForwardInfoActivity with the item.
                if (view.getId() == R.id.txt_zan) {
                    zanPresenter.zan(dynamic.getId() + "", "", "1");
                } else if (view.getId() == R.id.txt_forward) {
                    ForwardInfoActivity.start(mContext, dynamic);
                } else if (view.getId() == R.id.txt_comment) {
                    mList.get(position).getTid();
                }
            }
        });
    }

    /**
     * start is left as it was, so the next load-more asks for the same offset again.
     */
    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * is_click 1 counts as liked. Example: zan 4 with is_click 1 becomes 3 and 0; tapping again
     * gives 5 and 1.
     */
    @Override
    public void zan(int position) {
        String isZan = mList.get(mPosition).getIs_click() + "";
        int zan = mList.get(mPosition).getZan();
        if (isZan.equals("1")) {
            mList.get(mPosition).setIs_click(0);
            mList.get(mPosition).setZan(zan-1);
        } else {
            mList.get(mPosition).setIs_click(1);
            mList.get(mPosition).setZan(zan + 1);
        }
        mVideoAdapter.notifyItemChanged(mPosition);
    }

    /**
     * Example: a refresh at start 0 with 10 rows clears mList, sets start to 10 and appends the
     * rows; the next load-more requests "10", and an empty answer marks no more data and leaves
     * start at 10.
     */
    @Override
    public void userDynamic(List<ItemDynamic> beans) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(20);
            refreshLayout.finishLoadMore(20);
        }
        if (start == 0) {
            mList.clear();
            // After a refresh, load-more is allowed again even if an earlier page had marked the
            // end.
            refreshLayout.setNoMoreData(false);
        }
        if (beans.size()==0){
            refreshLayout.setNoMoreData(true);
        }else{
            start = start+10;
        }
        if (llEmpty!=null){
            // This check runs before addAll, and start has already moved on for any non-empty
            // page, so the empty view shows only when the first page returns nothing.
            if (mList.size() == 0 && start == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                if (llEmpty.getVisibility() == View.VISIBLE) {
                    llEmpty.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        if (beans != null && beans.size() > 0) {
            mList.addAll(beans);
        }
        // A full redraw, because a refresh may have removed rows as well as added them.
        mVideoAdapter.notifyDataSetChanged();


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_notice_info;
    }
}
