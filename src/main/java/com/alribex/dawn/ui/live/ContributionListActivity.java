/*
 * Shows a paged ranking list fetched through LiveUserListPresenter, with the first three entries
 * drawn in a podium area, the rest in a RecyclerView, and the signed-in user's own rank in a
 * separate row. Refresh and load-more gestures both reach loadData(boolean), which moves the
 * offset start in steps of 10 and asks the presenter for that page. The presenter answers through
 * liveMoneyList or onLoadFail. The fields isMore and netState carry state from the request to its
 * answer, telling the callbacks whether to append or replace and whether to leave the no-network
 * panel.
 */
package com.alribex.dawn.ui.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.live_new.LiveMoneyListHandle;
import com.alribex.dawn.mvp.live_new.LiveUserListPresenter;
import com.alribex.dawn.ui.live.adapter.LiveMoneyListAdapter;
import com.alribex.dawn.ui.live.entity.LiveMoneyListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContributionListActivity extends BaseMvpActivity implements OnRefreshLoadMoreListener, LiveMoneyListHandle {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;


    LiveMoneyListAdapter liveMoneyListAdapter;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cv)
    CircleImageView cv;
    @BindView(R.id.cv2)
    CircleImageView cv2;
    @BindView(R.id.cv3)
    CircleImageView cv3;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_my_rank)
    RelativeLayout rlMyRank;
    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    /**
     * isMore records whether the pending request is a load-more; both callbacks read it to choose
     * between appending and replacing.
     */
    private boolean isRefresh;
    private boolean isMore;
    /**
     * Set when retry is tapped on the no-network panel, so the next successful answer swaps the
     * panel back for the list.
     */
    private boolean netState = false;
    @InjectPresenter
    LiveUserListPresenter liveUserListPresenter;
    @BindView(R.id.iv_level2)
    ImageView ivLevel2;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.iv_level3)
    ImageView ivLevel3;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;

    /**
     * Starts the screen with no extras; nothing else is needed from the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context,ContributionListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contribution_list;
    }

    @Override
    protected void createView() {
        // Shows the signed-in user's avatar in the my-rank row, with the stored avatar path
        // appended to a fixed base URL.
        ImageLoader.loadImageError(this, "http://media.example/"+ UserManager.getInstance().getUser().getAvatar(), cvAvatar);
        initRv();
    }

    private void initRv() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; data arrives through setNewData or addData once the presenter
        // answers.
        liveMoneyListAdapter = new LiveMoneyListAdapter(null);
        rv.setAdapter(liveMoneyListAdapter);
        rv.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadData() {
        // The first load runs exactly like a pull-to-refresh, from offset 0.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onLoadFail(String errorMsg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Undoes the step taken by a failed load-more so the next one asks for the same page.
        // After pages at 0 and 10, a failing request for 20 sets start back to 10, and the next
        // load-more asks for 20 again.
        if (isMore) start = start - 10;
        // Only the two network error texts switch to the no-network panel; any other message
        // becomes a toast and the list stays as it is.
        if (getString(R.string.no_network).equals(errorMsg) || getString(R.string.check_network).equals(errorMsg)) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            // Retry reloads from the first page, and netState lets liveMoneyList restore the list
            // once that load succeeds.
            txtRetry.setOnClickListener(view -> {
                netState = true;
                loadData(false);
            });
        } else {
            HToastUtil.showShort(errorMsg);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field through the generated ContributionListActivity_ViewBinding,
        // which throws if any of those views is missing.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        loadData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = !isRefresh;
        loadData(false);
    }

    private void loadData(boolean isLoadMore) {

        // A refresh resets the offset to 0; a load-more advances it by one page of 10, so pages
        // are requested at 0, 10, 20 and so on.
        isMore = isLoadMore;
        if (!isMore) {
            start = 0;
        } else {
            start = start+10;
        }
        liveUserListPresenter.liveUserList("2", String.valueOf(start));
    }

    /**
     * Offset of the page being requested. It changes before each request and is rolled back by
     * onLoadFail when a load-more fails.
     */
    int start= 0;

    @Override
    public void liveMoneyList(LiveMoneyListBean liveMoneyListBean) {
        // Reached only after a retry from the no-network panel, so the list comes back into view.
        if (netState) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        initData(liveMoneyListBean.getList());
        String top = liveMoneyListBean.getTop();
        rlMyRank.setVisibility(View.VISIBLE);
        // A top of "0" gets a no-rank text instead of a number.
        if (top.equals("0")) {
            tvMyRank.setText("我的排名:暂无排名");
        }else {
            tvMyRank.setText("我的排名:"+top);
        }
    }

    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;

    private void initData(List<LiveMoneyListBean.ListBean> list) {
        // Refresh path: the page replaces everything, and the no-more-data flag is cleared so
        // load-more works again after an earlier end of list.
        if (!isMore) {
            if (list == null || list.size() == 0) {

                mRefreshLayout.finishRefresh();
                rlMyRank.setVisibility(View.GONE);
            } else {
                setData(list);
                mRefreshLayout.finishRefresh();
                rlMyRank.setVisibility(View.VISIBLE);
            }
            mRefreshLayout.setNoMoreData(false);
        } else {
            // Load-more path: rows are appended, and an empty or missing page marks the end so the
            // refresh layout stops asking for more.
            if (list != null) liveMoneyListAdapter.addData(list);
            if (list == null || list.size() == 0) mRefreshLayout.setNoMoreData(true);
            mRefreshLayout.finishLoadMore();
        }
        // A non-empty page always shows the list. An empty refresh swaps the list for the empty
        // panel, while an empty load-more leaves the current list on screen.
        if (list != null && list.size() > 0) {

            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else if (!isMore) {
            llEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    // The first three entries fill the podium; the rest go to the list.
    private void setData(List<LiveMoneyListBean.ListBean> list) {
        // Podium slots are shown for the entries present and hidden otherwise.
        if (list.size()>0) {
            // Each podium slot shows the nickname, experience, avatar and level icon of its entry.
            rl1.setVisibility(View.VISIBLE);
            tvName.setText(list.get(0).getNickname());
            tvValue.setText(list.get(0).getExperience());
            ImageLoader.loadImageError(this, "http://media.example/"+list.get(0).getAvatar(), cv);
            ImageLoader.loadImageError(this,"http://media.example/"+list.get(0).getIcon(),R.drawable.lv1,ivLevel);
        } else {
            rl1.setVisibility(View.GONE);
        }
        if (list.size()>1) {
            rl2.setVisibility(View.VISIBLE);
            tvName2.setText(list.get(1).getNickname());
            tvValue2.setText(list.get(1).getExperience());
            ImageLoader.loadImageError(this, "http://media.example/"+list.get(1).getAvatar(), cv2);
            ImageLoader.loadImageError(this,"http://media.example/"+list.get(1).getIcon(),R.drawable.lv1,ivLevel2);
        } else {
            rl2.setVisibility(View.GONE);
        }
        if (list.size()>2) {
            rl3.setVisibility(View.VISIBLE);
            tvName3.setText(list.get(2).getNickname());
            tvValue3.setText(list.get(2).getExperience());
            ImageLoader.loadImageError(this, "http://media.example/"+list.get(2).getAvatar(), cv3);
            ImageLoader.loadImageError(this,"http://media.example/"+list.get(2).getIcon(),R.drawable.lv1,ivLevel3);
        } else {
            rl3.setVisibility(View.GONE);
        }
        // With five entries, entries 0 to 2 fill the podium and entries 3 and 4 become adapter
        // rows. With three or fewer entries the adapter is cleared.
        if (list.size()>3) {
            // Removes entries from the list that was passed in, so the caller's list loses its
            // first three entries too.
            for (int i = 0; i < 3; i++) {
                list.remove(0);
            }
            liveMoneyListAdapter.setNewData(list);
        } else {
            liveMoneyListAdapter.setNewData(null);
        }
    }
}
