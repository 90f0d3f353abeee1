/*
 * Shows a ranking for one room. On a fresh page the first three entries sit in three header slots,
 * the rest go into a list, and a row shows the user's own place. loadData reads the rank type,
 * room id and anchor flag from the arguments and starts a refresh. Refresh and load-more both pass
 * through loadData(boolean), which moves the offset and asks the presenter for a page. The reply
 * reaches liveMoneyList, which hands the list to initData and sets the my-rank text, while
 * onLoadFail rolls the offset back and may show a retry panel.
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

import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.live_new.LiveMoneyListHandle;
import com.alribex.dawn.mvp.live_new.LiveMoneyListPresenter;
import com.alribex.dawn.ui.live.adapter.RankAdapter;
import com.alribex.dawn.ui.live.contact.PreConst;
import com.alribex.dawn.ui.live.entity.LiveMoneyListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener, LiveMoneyListHandle {
    /**
     * Set by the retry button so the next successful reply swaps the no-network panel back for the
     * list.
     */
    private boolean netState = false;
    private boolean isRefresh;
    private boolean isMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_value2)
    TextView tvValue2;
    @BindView(R.id.cv2)
    CircleImageView cv2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.cv)
    CircleImageView cv;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_value3)
    TextView tvValue3;
    @BindView(R.id.cv3)
    CircleImageView cv3;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.tv_my_rank)
    TextView tvMyRank;
    @BindView(R.id.rl_my_rank)
    RelativeLayout rlMyRank;
    @BindView(R.id.iv_level2)
    ImageView ivLevel2;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.iv_level3)
    ImageView ivLevel3;
    @InjectPresenter
    LiveMoneyListPresenter liveMoneyListPresenter;
    String type;
    String room_id;
    boolean isAnchor;
    /**
     * start is the offset of the current request and previousStart the one before it, kept so a
     * failure can undo the move.
     */
    int start=0;
    int previousStart=0;
    RankAdapter rankAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    public void initView(View view) {
        // The avatar address is the fixed host followed by the user's avatar path, so UserManager
        // must already hold a user here.
        ImageLoader.loadImageError(getContext(),
                "http://media.example/" + UserManager.getInstance().getUser().getAvatar(), cvAvatar);
        initRv();
    }

    private void initRv() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rankAdapter = new RankAdapter(null);
        rv.setAdapter(rankAdapter);

        rv.setNestedScrollingEnabled(false);

    }

    @Override
    protected void loadData() {
        // The arguments are read again each time this runs, and then a refresh starts from offset
        // 0.
        type = getArguments().getString("rank_type");
        room_id = getArguments().getString(PreConst.room_id);
        isAnchor = getArguments().getBoolean(PreConst.is_anchor, false);
        onRefresh(mRefreshLayout);
    }


    @Override
    public void onLoadFail(String result) {
        // A failed request puts the offset back, so it matches the pages still shown.
        start = previousStart;
        // Only the action that was running is finished, chosen by the isMore flag of the last
        // request.
        if (isMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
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
        } else {
            HToastUtil.showShort(result);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = !isRefresh;
        loadData(false);
    }

    private void loadData(boolean isMore) {
        this.isMore = isMore;
        // The offset is saved before it moves. For example, at start 10 a load-more sets
        // previousStart to 10 and asks for 20. If that fails, onLoadFail sets start back to 10, so
        // the next load-more asks for 20 again.
        previousStart = start;
        if (!isMore) {
            start = 0;
        } else {
            start += 10;
        }
        liveMoneyListPresenter.liveMoneyList(room_id, type, String.valueOf(start));
    }


    @Override
    public void liveMoneyList(LiveMoneyListBean bean) {
        if (netState) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        initData(bean.getList());
        String top = bean.getTop();
        // A top value of "0" shows the no-rank text, and any other value is shown after the label.
        // getTop must not return null here.
        if (top.equals("0")) {
            tvMyRank.setText("我的排名:暂无排名");
        } else {
            tvMyRank.setText("我的排名:" + top);
        }
    }

    private void initData(List<LiveMoneyListBean.ListBean> mList) {

        // On a refresh an empty page hides the my-rank row. A filled page fills the header through
        // setData and shows that row, except for an anchor.
        if (!isMore) {
            if (mList == null || mList.size() == 0) {
                mRefreshLayout.finishRefresh();
                rlMyRank.setVisibility(View.GONE);

            } else {

                setData(mList);
                mRefreshLayout.finishRefresh();
                if (!isAnchor) {
                    rlMyRank.setVisibility(View.VISIBLE);
                }

            }

            mRefreshLayout.setNoMoreData(false);
        } else {
            // A load-more page is appended whole, and none of its entries go to the header. An
            // empty or null page marks the end of the data.
            if (mList != null) {
                rankAdapter.addData(mList);
            }
            if (mList == null || mList.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
        // The empty panel shows only when a refresh returns nothing. An empty load-more leaves
        // earlier pages visible.
        if (mList != null && mList.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else if (!isMore) {
            llEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills up to three header slots from the first entries. Slots past the list size are hidden.
     * For example, 5 entries fill slots 1–3, and the adapter gets entries 4 and 5.
     */
    private void setData(List<LiveMoneyListBean.ListBean> mList) {
        if (mList.size() > 0) {
            rl1.setVisibility(View.VISIBLE);
            tvName.setText(mList.get(0).getNickname());
            tvValue.setText(mList.get(0).getExperience());
            ImageLoader.loadImageError(mContext, "http://media.example/" + mList.get(0).getAvatar(), cv);
            ImageLoader.loadImageError(mContext, "http://media.example/" + mList.get(0).getIcon(), R.drawable.lv1, ivLevel);
        } else {
            rl1.setVisibility(View.GONE);
        }
        if (mList.size() > 1) {
            rl2.setVisibility(View.VISIBLE);
            tvName2.setText(mList.get(1).getNickname());
            tvValue2.setText(mList.get(1).getExperience());
            ImageLoader.loadImageError(mContext, "http://media.example/" + mList.get(1).getAvatar(), cv2);
            ImageLoader.loadImageError(mContext, "http://media.example/" + mList.get(1).getIcon(), R.drawable.lv1, ivLevel2);
        } else {
            rl2.setVisibility(View.GONE);
        }
        if (mList.size() > 2) {
            rl3.setVisibility(View.VISIBLE);
            tvName3.setText(mList.get(2).getNickname());
            tvValue3.setText(mList.get(2).getExperience());
            ImageLoader.loadImageError(mContext, "http://media.example/" + mList.get(2).getAvatar(), cv3);
            ImageLoader.loadImageError(mContext, "http://media.example/" + mList.get(2).getIcon(), R.drawable.lv1, ivLevel3);
        } else {
            rl3.setVisibility(View.GONE);
        }

        // With three or fewer entries, the adapter is cleared.
        if (mList.size() > 3) {
            // the top three are shown above; the adapter lists the rest
            for (int i = 0; i < 3; i++) {
                // Removing index 0 three times drops entries 1 to 3 after the header has read
                // them. This changes the list the reply delivered, not a copy.
                mList.remove(0);
            }


            rankAdapter.setNewData(mList);
        } else {
            rankAdapter.setNewData(null);
        }

    }

    protected boolean isImmersionBarEnabled() {
        return false;
    }
}
