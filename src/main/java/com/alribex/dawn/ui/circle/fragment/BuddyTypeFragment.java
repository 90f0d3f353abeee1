/*
 * Shows a pageable list of people for one buddy category and lets the user follow or unfollow each
 * one. loadData reads the category type and id from the arguments and takes the search text from
 * the host activity. For type "2" it needs a stored location before it builds the list, type "4"
 * loads through zanDynamicList, and every other type loads through recommendedAttention. Both
 * result callbacks feed initData, which replaces the rows on a refresh or appends them on a
 * load-more. Follow taps queue the tapped entity in following, and succeedStr or onLoadFail take
 * entries off that queue in order.
 */
package com.alribex.dawn.ui.circle.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.entity.AddBuddyEvent;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.circle.LikeListHandle;
import com.alribex.dawn.mvp.circle.ZanDynamicListPresenter;
import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.mvp.follow.UserFollowPresenter;
import com.alribex.dawn.mvp.recommended.RecommendedAttentionHandle;
import com.alribex.dawn.mvp.recommended.RecommendedAttentionPresenter;
import com.alribex.dawn.ui.circle.AddBuddyActivity;
import com.alribex.dawn.ui.circle.adapter.BuddyTypeAdapter;
import com.alribex.dawn.ui.circle.entity.BuddyTypeEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuddyTypeFragment extends BaseMvpFragment implements OnRefreshLoadMoreListener, RecommendedAttentionHandle, SucceedStringHandle, LikeListHandle {

    private BuddyTypeAdapter mBuddyTypeAdapter;
    @InjectPresenter
    RecommendedAttentionPresenter mRecommendedAttentionPresenter;
    @InjectPresenter
    UserFollowPresenter mUserFollowPresenter;
    @InjectPresenter
    ZanDynamicListPresenter zanDynamicListPresenter;

    @BindView(R.id.common_srl)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.common_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;

    private boolean isRefresh;
    private boolean isMore;
    /**
     * Page index, not an item offset: it is 0 on a refresh and goes up by one on each load-more,
     * so a refresh followed by two load-mores requests pages 0, 1 and 2.
     */
    private int start = 0;
    /**
     * Comes from the "type" argument. "4" loads zanDynamicList with id, "2" sends the user's
     * longitude and latitude, and any other value sends empty coordinates. For "4" the click
     * handlers also use a row's user_id instead of its id.
     */
    private String type;
    /**
     * Search text sent to recommendedAttention. It starts empty, is seeded from AddBuddyActivity
     * in loadData and is replaced by code-100 AddBuddyEvents. It is not sent for type "4".
     */
    private String text = "";
    TextView tv_follow;
    /** Rows whose follow request has not answered yet, oldest first: each answer is for the oldest. */
    private final LinkedList<BuddyTypeEntity> following = new LinkedList<>();
    /**
     * Read from the "id" argument and sent only on the type "4" path, as the first argument of
     * zanDynamicList.
     */
    private int id;

    /**
     * After initData this holds only the latest page, not all loaded rows; the adapter keeps the
     * accumulated rows.
     */
    private List<BuddyTypeEntity> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buddy_type;
    }

    @Override
    public void initView(View view) {
        // The isRegistered check stops a second register of the same instance, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrateEvent(AddBuddyEvent event) {
        // Only code 100 replaces the search text and, once the list is shown, reloads from the
        // first page. Other codes are ignored.
        if (event.getCode() == 100) {
            text = event.getName();
            if (mBuddyTypeAdapter != null) {
                onRefresh(mRefreshLayout);
            }
        }
    }


    @Override
    protected void loadData() {
        // getArguments() must be non-null and carry "type"; a null type throws at the equals calls
        // that follow.
        type = getArguments().getString("type");
        id = getArguments().getInt("id");
        FragmentActivity activity = getActivity();
       if(activity instanceof  AddBuddyActivity){
           AddBuddyActivity addBuddyActivity =(AddBuddyActivity)activity;
           text = addBuddyActivity.getSearchText();
       }
        // For type "2" with no stored longitude, the location prompt is shown instead of the list
        // and no adapter is built, so onFiltrateEvent skips its refresh until txt_open_now builds
        // one.
        if (type.equals("2")) {
            // A guest has a token but no stored user, so no position either.
            if (UserManager.getInstance().getUser() == null || TextUtils.isEmpty(UserManager.getInstance().getUser().getLng())) {
                llPosition.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                mRefreshLayout.setVisibility(View.VISIBLE);
                llPosition.setVisibility(View.GONE);
                initRv();

                onRefresh(mRefreshLayout);
            }
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llPosition.setVisibility(View.GONE);
            initRv();

            onRefresh(mRefreshLayout);
        }
    }

    private void initRv() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each call makes a new adapter, so a second call from onClickView starts from empty rows
        // with fresh listeners.
        mRecyclerView.setAdapter(mBuddyTypeAdapter = new BuddyTypeAdapter());
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mBuddyTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For type "4" the person is identified by the row's user_id, and for other types
                // by the row's own id. The value is turned into a string before navigation.
                NavigationUtils.personalPage(getContext(), "" + (TextUtils.equals(type, "4") ? mBuddyTypeAdapter.getData().get(position).user_id : mBuddyTypeAdapter.getData().get(position).id));
            }
        });

        mBuddyTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_follow) {
                    // Kept in a field so succeedStr can restyle this button once the follow
                    // request answers. A later tap on another row retargets it, so the answered
                    // row's item keeps its state too.
                    tv_follow = view.findViewById(R.id.tv_follow);

                    // Follow state is read back from the button's text colour. c32a57c is the
                    // colour succeedStr gives a followed button, so that colour asks for
                    // confirmation before the request. Any other colour sends at once. Both paths
                    // send the same userFollow call, and the reply text tells succeedStr which way
                    // it went.
                    if (tv_follow.getCurrentTextColor() ==
                            ContextCompat.getColor(mContext, R.color.c32a57c)) {
                        CommonDialog dialog = new CommonDialog(mContext, "确定不再关注？", "");
                        dialog.setOnClickRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is queued before the request, so the matching answer in
                                // succeedStr can update it.
                                following.add(mBuddyTypeAdapter.getData().get(position));
                                mUserFollowPresenter.userFollow(TextUtils.equals(type, "4") ? mBuddyTypeAdapter.getData().get(position).user_id :mBuddyTypeAdapter.getData().get(position).getId());
                            }
                        });
                        new XPopup.Builder(mContext).asCustom(dialog).show();
                    } else {
                        following.add(mBuddyTypeAdapter.getData().get(position));
                        mUserFollowPresenter.userFollow(TextUtils.equals(type, "4") ? mBuddyTypeAdapter.getData().get(position).user_id :mBuddyTypeAdapter.getData().get(position).getId());
                    }
                }
            }
        });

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

    /**
     * A refresh resets start to 0 and a load-more adds one before the request. The matching
     * presenter answers in recommendedAttention or likeList.
     */
    private void loadData(boolean isMore) {
        this.isMore = isMore;
        if (!isMore) {
            start = 0;
        } else {
            start = start + 1;
        }
        if (type.equals("4")) {
            zanDynamicListPresenter.zanDynamicList(String.valueOf(id), String.valueOf(start));
        } else if (!type.equals("2")) {
            mRecommendedAttentionPresenter.recommendedAttention(start, type, "", "", text);
        } else {
            // Reached for type "2" only after loadData or onClickView found a stored user.
            mRecommendedAttentionPresenter.recommendedAttention(start, type, UserManager.getInstance().getUser().getLng(), UserManager.getInstance().getUser().getLat(), text);
        }
    }


    /**
     * On a refresh, a null or empty page shows llEmpty, hides the list and returns before the
     * adapter or refresh state is touched. A non-empty page shows the list again.
     */
    private void initData(List<BuddyTypeEntity> list) {
        if (!isMore) {
            mList.clear();
        }
        mList = list != null ? list : new ArrayList<>();

        if (mList != null && mList.size() > 0) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            if (!isMore) {
                llEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                return;
            }
        }

        // A refresh replaces the adapter rows and re-enables load-more. A load-more appends the
        // rows and turns load-more off only when a page comes back with 0 rows.
        if (!isMore) {
            if (mList == null || mList.size() == 0) {
                HToastUtil.showShort(getString(R.string.empty_no_data));
                mRefreshLayout.finishRefresh();
            } else {
                mBuddyTypeAdapter.setNewData(mList);
                mRefreshLayout.finishRefresh();
            }
            mRefreshLayout.setNoMoreData(false);
        } else {
            mBuddyTypeAdapter.addData(mList);
            if (mList.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            }
            mRefreshLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.txt_open_now})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.txt_open_now:
                // Needs a stored user; with none, the tap does nothing. The longitude is not
                // checked here.
                if (UserManager.getInstance().getUser() == null) {
                    break;
                }
                mRefreshLayout.setVisibility(View.VISIBLE);
                llPosition.setVisibility(View.GONE);
                initRv();

                onRefresh(mRefreshLayout);
                break;
            default:
                break;
        }
    }

    @Override
    public void recommendedAttention(List<BuddyTypeEntity> list) {
        initData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadFail(String str) {
        HToastUtil.showShort(str);
        // Drops the oldest pending follow, if any, so the queue stays in step with userFollow
        // answers. poll returns null on an empty queue.
        following.poll();
        // A failed follow lands here too, so only a load-more still running takes its page back.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            // Example: a load-more for page 2 fails, so start goes back to 1, and the next
            // load-more asks for page 2 again.
            start = start - 1;
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void succeedStr(String str) {
        HToastUtil.showShort(str);
        // A reply containing the marker string counts as an unfollow and restores the unfollowed
        // style. Any other reply sets the followed style, whose text colour the tap handler reads
        // on the next tap.
        if (!str.contains("取消")) {
            tv_follow.setBackgroundResource(R.drawable.shape_circle_stroke_32a57c_1pt_solid_white);
            tv_follow.setTextColor(ContextCompat.getColor(_mActivity, R.color.c32a57c));
            tv_follow.setText("已关注");
        } else {
            tv_follow.setBackgroundResource(R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
            tv_follow.setTextColor(ContextCompat.getColor(_mActivity, R.color.white));
            tv_follow.setText("+关注");
        }
        BuddyTypeEntity item = following.poll();
        if (item != null) {
            // Status becomes "1" after a follow and "0" after an unfollow. notifyDataSetChanged
            // then redraws every row from its entity.
            item.setStatus(str.contains("取消") ? "0" : "1");
            mBuddyTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void likeList(List<BuddyTypeEntity> list) {
        // The type "4" source shares initData and the paging state with recommendedAttention.
        initData(list);
    }
}
