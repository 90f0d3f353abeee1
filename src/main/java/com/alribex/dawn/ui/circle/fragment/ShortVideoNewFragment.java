/*
 * Shows a two-column staggered grid of short video items for the id passed in the fragment
 * arguments, fetched ten at a time through VideoListPresenter, and sends likes through
 * ZanPresenter. Pull refresh, load-more, a search event, the retry button and a tap on the empty
 * view all go through loadData(boolean). That method sets the offset and records whether the
 * request appends a page. The presenter answers with videoList or onLoadFail, and initData uses
 * the recorded flag to show the empty view, replace the list or append to it. EventBus events keep
 * loaded items in step with edits made elsewhere and rerun the list with a search text.
 */
package com.alribex.dawn.ui.circle.fragment;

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
import com.alribex.dawn.entity.MyFavoriteEvent;
import com.alribex.dawn.entity.SearchAllEvent;
import com.alribex.dawn.mvp.circle.VideoListHandle;
import com.alribex.dawn.mvp.circle.VideoListPresenter;
import com.alribex.dawn.mvp.circle.ZanHandle;
import com.alribex.dawn.mvp.circle.ZanPresenter;
import com.alribex.dawn.ui.circle.VideoPageActivity;
import com.alribex.dawn.ui.circle.adapter.ShortVideoNewAdapter;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortVideoNewFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener, VideoListHandle, ZanHandle {
    @BindView(R.id.common_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectPresenter
    VideoListPresenter videoListPresenter;
    @InjectPresenter
    ZanPresenter zanPresenter;
    private ShortVideoNewAdapter mShortVideoAdapter;
    private boolean isRefresh;
    /**
     * Set by loadData; tells initData whether the reply answers a load-more, so the page is
     * appended instead of replacing the adapter's data.
     */
    private boolean isMore;
    /**
     * Read from the "id" argument in initView and sent with every list request.
     */
    private String id;
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    /**
     * Set by the retry button, so the next successful reply hides the no-network panel and shows
     * the list again.
     */
    private boolean netState = false;
    /**
     * Offset of the page last requested, moved in steps of 10 before the request is sent and
     * passed to the presenter as a string.
     */
    private int start = 0;
    /**
     * Offset before the last loadData call, put back by onLoadFail so a failed page can be asked
     * for again.
     */
    private int previousStart = 0;
    /**
     * Holds only the latest page from the presenter, not everything shown; videoList replaces it
     * on each reply.
     */
    private List<MyFavoriteEntity> mList = new ArrayList<>();
    /**
     * Adapter position of the last like tap; zan() reads this instead of its own argument.
     */
    int mPosition;
    /**
     * Cleared by each pull refresh and set by a SearchAllEvent of type "2", so a refresh drops any
     * active search.
     */
    String searchTxt;

    /**
     * Left empty; the first load starts from initView.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_notice_info;
    }

    @Override
    public void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // initView running again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments() must be set with an "id" entry before the view is created, or this call
        // fails.
        id = getArguments().getString("id");
        initRv();
        // initRv must run first, because the reply path uses the adapter and the refresh listener
        // it creates.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        searchTxt = "";
        isRefresh = !isRefresh;
        loadData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(true);
    }

    /**
     * Example: with start at 20, loadMore true sets previousStart to 20 and start to 30 and
     * requests "30"; loadMore false resets start to 0 and requests "0".
     */
    private void loadData(boolean loadMore) {
        this.isMore = loadMore;
        previousStart = start;
        if (!loadMore) {
            start = 0;
        } else {
            start = start + 10;
        }
        videoListPresenter.videoList(id, searchTxt, start + "");

    }

    /**
     * The empty view appears only when the first page (start 0) comes back empty; an empty
     * load-more page leaves the list visible.
     */
    private void initData() {
        if (start == 0 && mList.size() == 0) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        // On a refresh, an empty page skips setNewData, so the items already in the adapter stay;
        // setNoMoreData(false) lets load-more run again after a previous end of data.
        if (!isMore) {
            //刷新
            if (mList == null || mList.size() == 0) {
                mRefreshLayout.finishRefresh();
            } else {
                mShortVideoAdapter.setNewData(mList);
                mRefreshLayout.finishRefresh();
            }
            mRefreshLayout.setNoMoreData(false);
        } else {
            //加载更多
            mShortVideoAdapter.addData(mList);
            if (mList.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    private void initRv() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        // Two vertical columns; item heights may differ per column.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mShortVideoAdapter = new ShortVideoNewAdapter();
        mRecyclerView.setAdapter(mShortVideoAdapter);
        mShortVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes VideoPageActivity the tapped item followed by every later loaded item;
                // items above the tapped one are left out.
                List<MyFavoriteEntity> list = new ArrayList<>();
                for (int i = position; i < mShortVideoAdapter.getData().size(); i++) {
                    list.add(mShortVideoAdapter.getData().get(i));
                }
                VideoPageActivity.start(ShortVideoNewFragment.this.getContext(), list);
            }
        });
        mShortVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child view click is sent as a like with type "3"; the position is saved for
                // the zan callback.
                mPosition = position;
                zanPresenter.zan(mShortVideoAdapter.getItem(position).getId() + "", "", "3");

            }
        });

    }

    /**
     * Receives failures from both the list and the like presenters. A message containing the fixed
     * account-status text sends the user to login and closes the host activity.
     */
    @Override
    public void onLoadFail(String msg) {
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(getActivity());
            getActivity().finish();
            return;
        }
        dismissLoadingProgress();
        // A failed like lands here too, so only a refresh or load-more still running puts its
        // offset back, to match the pages still shown.
        if (mRefreshLayout.getState().isOpening) {
            start = previousStart;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Only the two network string resources open the no-network panel; any other message is
        // shown as a toast.
        if (getString(R.string.no_network).equals(msg) ||
                getString(R.string.check_network).equals(msg)
        ) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            // Retry reloads from offset 0 and sets netState so videoList can restore the list
            // view.
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netState = true;
                    loadData(false);

                }
            });
        } else {
            HToastUtil.showShort(msg);
        }
    }

    @Override
    public void videoList(List<MyFavoriteEntity> beans) {
        dismissLoadingProgress();
        if (netState) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        // Stores the page for initData, which reads it together with start and isMore.
        this.mList = beans;
        initData();
    }

    /**
     * Example: zan "5" with is_zan "0" becomes "6" and "1"; pressing again gives "5" and "0". The
     * count must parse as an integer.
     */
    @Override
    public void zan(int position) {
        int zan = Integer.parseInt(mShortVideoAdapter.getItem(mPosition).getZan());
        if (mShortVideoAdapter.getItem(mPosition).getIs_zan().equals("0")) {
            mShortVideoAdapter.getItem(mPosition).setZan((zan + 1) + "");
            mShortVideoAdapter.getItem(mPosition).setIs_zan("1");
        } else {
            mShortVideoAdapter.getItem(mPosition).setZan((zan - 1) + "");
            mShortVideoAdapter.getItem(mPosition).setIs_zan("0");
        }
        mShortVideoAdapter.notifyItemChanged(mPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyFavoriteEvent event) {
        // Code 100 replaces and redraws every loaded item whose id matches the event's entity.
        // Other codes index this adapter by the event's position, which must be in range for its
        // list.
        if (event.getCode() == 100) {
            for (int i = 0; i < mShortVideoAdapter.getData().size(); i++) {
                if (mShortVideoAdapter.getItem(i).getId() == event.getEntity().getId()) {
                    mShortVideoAdapter.setData(i, event.getEntity());
                    mShortVideoAdapter.notifyItemChanged(i);

                }
            }
        } else {
            mShortVideoAdapter.setData(event.getPosition(), event.getEntity());
            mShortVideoAdapter.notifyItemChanged(event.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchAllEvent event) {
        // Only type "2" applies here; the progress dialog shown is dismissed by videoList or
        // onLoadFail.
        if (event.getType().equals("2")) {
            showProgressDialog(getString(R.string.loading));
            searchTxt = event.getText();
            // A search always starts again from offset 0, with searchTxt sent on later load-more
            // requests.
            loadData(false);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the fragment gets no more events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.ll_empty)
    public void onViewClicked() {
        showProgressDialog(getString(R.string.loading));
        onRefresh(mRefreshLayout);
    }

}
