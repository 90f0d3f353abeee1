/*
 * Shows one user's short videos in a two-column staggered grid, with pull-to-refresh, load-more
 * and a like toggle on each item. The user id comes from the "user_id" argument. Each onResume
 * rebuilds the adapter and reloads from offset 0, and the base-class loadData() does nothing.
 * Pages arrive in myVideoList and go through initData, while onLoadFail handles list and like
 * failures and offers a retry panel for network errors. A like tap is held in mZanItem until zan()
 * applies the result.
 */
package com.alribex.dawn.ui.circle.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.circle.ZanHandle;
import com.alribex.dawn.mvp.circle.ZanPresenter;
import com.alribex.dawn.mvp.video.MyVideoListHandle;
import com.alribex.dawn.mvp.video.MyVideoListPresenter;
import com.alribex.dawn.ui.circle.VideoPageActivity;
import com.alribex.dawn.ui.circle.adapter.ShortVideoAdapter;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.alribex.dawn.view.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicShortVideoFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener, MyVideoListHandle, ZanHandle {

    @InjectPresenter
    MyVideoListPresenter mMyVideoListPresenter;
    @InjectPresenter
    ZanPresenter zanPresenter;
    @BindView(R.id.title_tb)
    TitleBarView mTitleBar;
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

    private ShortVideoAdapter mShortVideoAdapter;

    private boolean isRefresh;
    private boolean isMore;
    /**
     * Set by the retry button and checked once by the next myVideoList result.
     */
    private boolean netState = false;
    private Context mContext = getContext();
    /**
     * Item offset in steps of 10. A refresh asks for 0 and the first load-more asks for 10, after
     * which start becomes 10 and the next load-more asks for 20. A failed load-more leaves start
     * unchanged, so the same offset is asked again.
     */
    private int start = 0;
    private List<MyFavoriteEntity> mList = new ArrayList<>();
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_short_video;
    }

    @Override
    public void initView(View view) {
        userId = getArguments().getString("user_id");
        mTitleBar.setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the grid restarts from a new, empty adapter each time the
        // fragment comes back.
        initRv();
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = isRefresh ? false : true;
        loadData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void loadData(boolean isMore) {
        this.isMore = isMore;
        if (!isMore) {
            start = 0;
        }

        // On a load-more the offset asked for is start + 10, and start itself moves only in
        // initData once the page arrives.
        mMyVideoListPresenter.userVideoList(userId, isMore ? start + 10 : start);
    }

    /**
     * The empty view appears only when the adapter holds no rows after the update, so an empty
     * load-more page leaves the loaded grid visible.
     */
    private void initData(List<MyFavoriteEntity> list) {
        if (!isMore) {
            mList.clear();
        }
        mList = list != null ? list : new ArrayList<>();

        if (!isMore) {
            if (mList == null || mList.size() == 0) {
                mRefreshLayout.finishRefresh();
            } else {
                mShortVideoAdapter.setNewData(mList);
                mRefreshLayout.finishRefresh();
            }
            mRefreshLayout.setNoMoreData(false);
        } else {
            start = start + 10;
            mShortVideoAdapter.addData(mList);
            if (mList.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
        if (mList != null && mList.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            if (mShortVideoAdapter.getData().size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    private void initRv() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mShortVideoAdapter = new ShortVideoAdapter("1"));

        mShortVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stamps the owner's id on every loaded item before they are passed on.
                // Integer.valueOf throws if user_id is not numeric.
                for (int i = 0; i < mShortVideoAdapter.getData().size(); i++) {
                    mShortVideoAdapter.getData().get(i).setUser_id(Integer.valueOf(userId));
                }
                List<MyFavoriteEntity> entities = new ArrayList<>();
                // Passes the tapped item and every item after it. For example, with 5 items a tap
                // on position 2 sends items 2, 3 and 4.
                for (int i = position; i < mShortVideoAdapter.getData().size(); i++) {
                    entities.add(mShortVideoAdapter.getData().get(i));
                }
                VideoPageActivity.start(getContext(), entities);
            }
        });
        mShortVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // zan() applies its result to the tapped item. A second tap before the reply is
                // ignored.
                if (mZanItem != null) {
                    return;
                }
                mZanItem = mShortVideoAdapter.getItem(position);
                mPosition = position;
                zanPresenter.zan(mZanItem.getId() + "", "", "3");
            }
        });
    }

    /**
     * Overwritten in zan() with the item's current index.
     */
    int mPosition;
    /**
     * Non-null while a like request is in flight; zan() or onLoadFail clears it.
     */
    private MyFavoriteEntity mZanItem;

    @OnClick({R.id.ll_empty})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_empty:
                // Reloads this user's videos from offset 0.
                loadData(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void myVideoList(List<MyFavoriteEntity> list) {
        // True only when this result follows a retry tap; the no-network panel ends hidden and the
        // flag is reset.
        if (netState) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        initData(list);
    }

    @Override
    public void onLoadFail(String str) {
        // Runs for every failure, including failed likes, and the like lock is released so the
        // user can tap again.
        mRefreshLayout.finishLoadMore();
        mZanItem = null;
        // Network errors are recognised by matching the message against two string resources. The
        // retry listener is set again on each such failure.
        if (getString(R.string.no_network).equals(str) || getString(R.string.check_network).equals(str)) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netState = true;
                    loadData(false);
                }
            });
        } else {
            HToastUtil.showShort(str);
        }
    }

    @Override
    public void zan(int res) {
        // The position is looked up again because a refresh or resume may have rebuilt the list.
        // If the item is gone, the index is -1 and nothing changes. Example: zan "12" with
        // is_click "0" becomes "13" and "1", and any other is_click gives "11" and "0".
        mPosition = mShortVideoAdapter.getData().indexOf(mZanItem);
        mZanItem = null;
        if (mPosition < 0) {
            return;
        }
        int zanNum =
                Integer.parseInt(mShortVideoAdapter.getItem(mPosition).getZan());
        if (mShortVideoAdapter.getItem(mPosition).getIs_click().equals("0")) {
            mShortVideoAdapter.getItem(mPosition).setZan(zanNum + 1 + "");
            mShortVideoAdapter.getItem(mPosition).setIs_click("1");
        } else {
            mShortVideoAdapter.getItem(mPosition).setZan(zanNum - 1 + "");
            mShortVideoAdapter.getItem(mPosition).setIs_click("0");
        }
        mShortVideoAdapter.notifyItemChanged(mPosition);
    }
}
