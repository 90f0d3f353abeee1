/*
 * Shows one user's dynamic list or question list in a pull-to-refresh view, chosen by the type and
 * user id that newInstance stores as arguments. A refresh or load-more calls both request methods,
 * but each returns unless mType matches its own list type, so at most one request is sent. Both
 * share mStart as the page index and send their replies to onSuccessReuqest or onFailureRequest,
 * which grow or replace mCircleList and hand it to the adapter. Row clicks open detail, preview,
 * profile or video screens, and a like changes the row's count in place once the server answers.
 */
package com.alribex.dawn.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.circle.adapter.CircleListAdapter;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.media.VideoPlayerActivity;
import com.alribex.dawn.mine.dialog.SettingPermissionDialog;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalDynamicQuestionFragment extends BaseFragment {

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    /**
     * Page index sent as "start": reset to 0 on refresh and raised by one per load-more, not by
     * mLimit.
     */
    private int mStart = 0;
    /**
     * Page size sent as "limit", and also handed to setLoadMoreByPageCount with each page's size.
     */
    private int mLimit = 15;
    private CircleListAdapter mCircleListAdapter;
    /**
     * The list the adapter shows; load-more pages are appended to this same object, and a refresh
     * replaces it with the new page.
     */
    private List<CircleList> mCircleList;

    private int mType;  // 5：某用户动态列表；6：某用户问答列表；
    public static final int LIST_DYNAMIC = 5;
    public static final int LIST_QUESTION = 6;
    private String mUserId; // 用户id
    /**
     * Type and user id go into the arguments bundle, where getIntentExtras reads them back before
     * the first load.
     */
    public static PersonalDynamicQuestionFragment newInstance(int type, String userId) {
        PersonalDynamicQuestionFragment fragment = new PersonalDynamicQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int contentView() {
        return R.layout.fragment_personal_dynamic_question;
    }

    @Override
    public void initView() {
        mStateLayout.setTopMargin(R.dimen.pt_200);
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }
    @Override
    public void initData() {
        // Arguments are read before autoRefresh, because the refresh handler needs mType and
        // mUserId to pick and build its request.
        getIntentExtras();
        pull_to_refresh.autoRefresh();
    }
    @Override
    public void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Both are called; the one whose type differs from mType returns at once.
                userDynamicList(false);
                userProblemList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                userDynamicList(true);
                userProblemList(true);
            }
        });
    }
    @Override
    public void onStateError() {
        // Retrying from the error or empty view reruns the same refresh as a pull-down.
        pull_to_refresh.autoRefresh();
    }
    @Override
    public void onStateEmpty() {
        pull_to_refresh.autoRefresh();
    }

    private void getIntentExtras() {
        Bundle bundle = getArguments();
        // Without arguments mType stays 0, which matches neither list type, so no list request is
        // ever sent.
        if (bundle != null) {
            mType = bundle.getInt("type");
            mUserId = bundle.getString("userId");
        }
    }

    private void userDynamicList(final boolean refreshing){
        // Only type 5 loads here; type 6 is left to userProblemList.
        if(mType !=  LIST_DYNAMIC) return;
        // Kept so a failure can put mStart back; e.g. at page 2 a load-more raises it to 3 and a
        // failed reply restores 2.
        final int previousStart = mStart;
        if (refreshing)
            mStart = 0;
        else
            mStart++;

        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        params.put("user_id", mUserId);

        addDisposable(BaseRetrofit.dawn().userDynamicList(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<CircleList>(){

                    @Override
                    public void onSuccess(List<CircleList> data, String msg) {
                        // refreshing is captured from the call, so the reply appends or replaces
                        // as its own request asked.
                        onSuccessReuqest(refreshing, data, msg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        onFailureRequest(previousStart, e);
                    }
                }));

    }

    private void userProblemList(final boolean refreshing){
        // Same paging as userDynamicList, but against the question endpoint and only for type 6.
        if(mType !=  LIST_QUESTION) return;
        final int previousStart = mStart;
        if (refreshing)
            mStart = 0;
        else
            mStart++;

        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        params.put("user_id", mUserId);
        addDisposable(BaseRetrofit.dawn().userProblemList(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<CircleList>(){

                    @Override
                    public void onSuccess(List<CircleList> data, String msg) {
                        onSuccessReuqest(refreshing, data, msg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        onFailureRequest(previousStart, e);
                    }
                }));
    }

    /**
     * Builds the shown list from one page: a load-more page is appended to the held list, while a
     * refresh, or any reply when nothing is held yet, replaces it. E.g. 15 held rows plus a 15-row
     * load-more page gives 30 rows, all passed to the adapter. The page's own size, not the total,
     * goes to setLoadMoreByPageCount.
     */
    private void onSuccessReuqest(boolean refreshing, List<CircleList> page, String msg) {
        // 如果是上拉加载，往数据源添加数据
        if (this.mCircleList != null && !refreshing) {
            this.mCircleList.addAll(page);
        } else {
            this.mCircleList = page;
        }
        setCircleList(this.mCircleList);

        mStateLayout.setStateLayout(null, this.mCircleList);
        pull_to_refresh.finishRefresh();
        pull_to_refresh.setLoadMoreByPageCount(page.size(), mLimit);

        // After a refresh the list jumps back to the top so the new first page is in view.
        if (refreshing)
            pull_to_refresh.getRecycler().scrollToPosition(0);
    }

    /**
     * A failed request puts mStart back to its value before the call, so the next attempt asks for
     * the same page again and matches the pages still shown. The held list is passed so the state
     * layout can weigh the error against data already shown.
     */
    private void onFailureRequest(int previousStart, Throwable e) {
        mStart = previousStart;

        pull_to_refresh.finishRefresh();
        pull_to_refresh.finishLoadmore();
        pull_to_refresh.setLoadMoreByTotal(999);
        mStateLayout.setStateLayout(e, mCircleList);
    }

    /**
     * Creates the adapter, layout manager and binding once and later only swaps data in. The click
     * listeners are set again on every call because they capture the circleList argument: after a
     * refresh that argument is the new list object, and re-setting keeps clicked positions mapped
     * to it.
     */
    private void setCircleList(final List<CircleList> circleList) {
        if (mCircleListAdapter == null) {
            mCircleListAdapter = new CircleListAdapter(mType, circleList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(mActivity));
            pull_to_refresh.setAdapter(mCircleListAdapter);

        } else {
            mCircleListAdapter.setNewData(circleList);
        }

        // 圈子item点击跳转
        mCircleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of types "1" open a dynamic's detail and rows of type "4" a question's
                // detail; any other type ignores the click.
                CircleList item = circleList.get(position);
                if (TextUtils.equals(item.types, "1")) {
                    NavigationUtils.dynamicDetail(mActivity, item.id, item);

                } else if (TextUtils.equals(item.types, "4")) {
                    NavigationUtils.questionDetail(mActivity, item.id, item);
                }
            }
        });

        // 圈子item子控件点击事件
        mCircleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleList item = circleList.get(position);
                if (TextUtils.equals(item.types, "1")) {

                    // Built before the switch because the cover cases index into it; covers 1 to 3
                    // read entries 0 to 2.
                    String[] imgs = DawnUtils.listToArrayPics(item.imgs_arr);

                    switch (view.getId()) {
                        // The settings dialog reports edits and deletes back; an edit replaces the
                        // row in place through changeListByDetail.
                        case R.id.iv_permission: //更多
                            new XPopup.Builder(mActivity).asCustom(new SettingPermissionDialog(mActivity, item, new SettingPermissionDialog.OnDynamicPermissionChangedListener() {
                                @Override
                                public void onChanged(CircleList circleList) {
                                    changeListByDetail(circleList);
                                }

                                @Override
                                public void onDelete(CircleList circleList) {
                                    // remove matches by the item's equals, then the whole list
                                    // redraws and the state layout is given the shortened list.
                                    mCircleList.remove(circleList);
                                    mCircleListAdapter.notifyDataSetChanged();
                                    mStateLayout.setStateLayout(null, mCircleList);
                                }
                            })).show();
                            break;

                        case R.id.iv_cover:
                        case R.id.iv_cover1:
                            NavigationUtils.previewLarge(mActivity, imgs, imgs[0]);
                            break;

                        case R.id.iv_cover2:
                            NavigationUtils.previewLarge(mActivity, imgs, imgs[1]);
                            break;

                        case R.id.iv_cover3:
                            NavigationUtils.previewLarge(mActivity, imgs, imgs[2]);
                            break;

                        case R.id.iv_profile:
                            NavigationUtils.personalPage(mActivity, String.valueOf(item.user_id));
                            break;

                        case R.id.fl_video:
                            // Video and cover paths are appended to a fixed media base to form the
                            // player's addresses.
                            VideoPlayerActivity.start(mActivity, "http://media.example/" + item.video, "http://media.example/" + item.cover);
                            break;

                        case R.id.tv_comment:
                            NavigationUtils.dynamicDetail(mActivity, item.id, item, true);
                            break;

                        case R.id.tv_forward:
                            NavigationUtils.forwardDynamic(mActivity, item);
                            break;

                        case R.id.tv_zan:
                            // position is passed on so only this row redraws after the like
                            // request answers.
                            zanDynamic(item, position);
                            break;
                        default:
                            break;
                    }
                } else if (TextUtils.equals(item.types, "4")) {
                    switch (view.getId()) {
                        case R.id.iv_cover:
                            // Question rows take images from item.list; with none, the click does
                            // nothing.
                            String[] imgs = DawnUtils.coverArray(item.list);
                            if(imgs.length==0) return;
                            NavigationUtils.previewLarge(mActivity, imgs, imgs[0]);
                            break;

                        case R.id.iv_profile:
                            // Question profile and video use the first entry of item.list, and
                            // return when that list is null or empty.
                            if(item.list == null || item.list.size() == 0)return;
                            NavigationUtils.personalPage(mActivity, String.valueOf(item.list.get(0).user_id));
                            break;
                        case R.id.fl_video:
                            if(item.list == null || item.list.size() == 0)return;
                            VideoPlayerActivity.start(mActivity, "http://media.example/" + item.list.get(0).video, "http://media.example/" + item.list.get(0).cover);
                            break;
                        default:
                            break;
                    }

                }
            }
        });
    }

    /*事件方法*/
    private void showDeleteDynamicDialog(final CircleList circleList) {
        CommonDialog mDeleteDynamicDialog = new CommonDialog(getContext(), "是否确认删除", "", "删除", "取消");
        mDeleteDynamicDialog.setOnClickRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delDynamic(circleList);
            }
        });
        new XPopup.Builder(getContext()).asCustom(mDeleteDynamicDialog).show();
    }

    /**集合列表修改：自定义方法*/
    private void changeListByDetail(CircleList circleDetail) {
        if (circleDetail == null || mCircleList == null)
            return;
        int index = findDynamicByList(circleDetail);
        if (index != -1) {
            mCircleList.set(index, circleDetail);
            mCircleListAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Linear scan returning the first index whose id equals the given one, or -1 when the item,
     * the list or a match is absent.
     */
    private int findDynamicByList(CircleList circleDetail) {
        if (circleDetail == null || mCircleList == null)
            return -1;
        for (int i = 0; i < mCircleList.size(); i++){
            if (mCircleList.get(i).id == circleDetail.id)
                return i;
        }
        return -1;
    }

    /**网络请求：自定义方法*/
    private void zanDynamic(final CircleList circle, final int possition) {
        if (circle == null)
            return;

        Map<String, String> params = new HashMap<>();
        params.put("dynamic_id", String.valueOf(circle.id));
        params.put("type", "1");
        BaseSubscriber<CircleList> subscribe = (BaseSubscriber<CircleList>) BaseRetrofit.dawn().zanDynamic(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<CircleList>(){

                    @Override
                    public void onSuccess(CircleList t, String msg) {
                        if (circle.is_zan == 0) {
                            circle.is_zan = 1;
                            circle.zan++;
                        } else {
                            circle.is_zan = 0;
                            circle.zan--;
                        }
                        mCircleListAdapter.notifyItemChanged(possition);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
        // The subscription is registered with BaseRetrofit under this class's full name.
        BaseRetrofit.add(getClass().getName(), subscribe);
    }

    /**
     * On success the item is removed from the held list, and the list and state layout update as
     * in the settings dialog's delete.
     */
    private void delDynamic(final CircleList circleList) {
        if(circleList == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("dynamic_id", String.valueOf(circleList.id));
        BaseListSubscriber<String> subscribe = (BaseListSubscriber<String>) BaseRetrofit.dawn().delDynamic(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>(){

                    @Override
                    public void onSuccess(List<String> t, String msg) {
                        mCircleList.remove(circleList);
                        mCircleListAdapter.notifyDataSetChanged();
                        mStateLayout.setStateLayout(null, mCircleList);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
        BaseRetrofit.add(getClass().getSimpleName(), subscribe);
    }
}
