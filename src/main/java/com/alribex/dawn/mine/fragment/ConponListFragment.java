/*
 * Lists the user's coupons of one type in a pull-to-refresh view, 15 per page. Refresh and
 * load-more both call myIntegralGoodsCoupon, which steps the page and sends start, limit and the
 * type taken from the arguments. On success it appends to or replaces the held list before binding
 * it to the adapter. Tapping any coupon leaves the list: course coupons open the course list, and
 * every other type sends a main-tab event and closes the activity.
 */
package com.alribex.dawn.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.activity.CourseListActivity;
import com.alribex.dawn.mine.adapter.CouponListAdapter;
import com.alribex.dawn.mine.bean.CouponList;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConponListFragment extends BaseFragment {

    /**
     * Only COUPON_COURSE is checked on click; COUPON_PRODUCT and any other type take the main-tab
     * route.
     */
    public static final int COUPON_COURSE = 1;
    public static final int COUPON_PRODUCT = 2;

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    private List<CouponList> mCouponList;
    private CouponListAdapter mCouponListAdapter;

    private int mStart = 0;
    private int mLimit = 15;

    /**
     * Read from the "type" argument: -1 when the key is absent, 0 when there are no arguments at
     * all. Sent as the request's type.
     */
    private int mType;

    @Override
    public void initView() {
        // Pushes the state layout down by the pt_400 dimension.
        mStateLayout.setTopMargin(R.dimen.pt_400);
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    public int contentView() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public void initData() {
        getFArguments();
        // Arguments are read first so the request started by the refresh carries the right type.
        pull_to_refresh.autoRefresh();
    }

    public static ConponListFragment newInstance(int key) {
        ConponListFragment fragment = new ConponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                myIntegralGoodsCoupon(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                myIntegralGoodsCoupon(true);
            }
        });
    }

    @Override
    public void onStateError() {
        pull_to_refresh.autoRefresh();
    }

    @Override
    public void onStateEmpty() {
        pull_to_refresh.autoRefresh();
    }

    private void getFArguments() {
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mType = mBundle.getInt("type", -1);
        }
    }

    private void myIntegralGoodsCoupon(boolean isRefresh) {
        // Kept in a local captured by this request's callback, so a failure restores the page from
        // before this very step. A refresh sends start=0, and two load-mores after it send 1, then
        // 2.
        final int previousStart = mStart;
        if (isRefresh) mStart = 0;
        else mStart++;
        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(mLimit));
        map.put("type", String.valueOf(mType));
        addDisposable(BaseRetrofit.dawn()
                .myIntegralGoodsCoupon(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<CouponList>() {
                    @Override
                    public void onSuccess(List<CouponList> response, String message) {
                        // Load-more extends the held list; a refresh or the first success replaces
                        // it with the response.
                        if (mCouponList != null && !isRefresh) {
                            mCouponList.addAll(response);
                        } else {
                            mCouponList = response;
                        }
                        setCouponList(mCouponList);
                        mStateLayout.setStateLayout(null, mCouponList);
                        pull_to_refresh.finishRefresh();
                        // Passes this page's size, not the total, with the limit of 15.
                        pull_to_refresh.setLoadMoreByPageCount(response.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Undo the page step so the same page is retried on the next load-more.
                        mStart = previousStart;
                        pull_to_refresh.finishRefresh();
                        // Ends the load-more indicator as well as the refresh one, since the
                        // failure may come from either gesture.
                        pull_to_refresh.finishLoadmore();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        ConponListFragment.this.mStateLayout.setStateLayout(e,mCouponList);
                    }
                }));
    }

    private void setCouponList(List<CouponList> couponList) {
        if (mCouponListAdapter == null) {
            mCouponListAdapter = new CouponListAdapter(CouponListAdapter.TYPE_COUPON_LIST, couponList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(mActivity));
            pull_to_refresh.setAdapter(mCouponListAdapter);
        } else {
            mCouponListAdapter.setNewData(couponList);
        }
        // Set on every call; the click ignores the position and goes by mType alone.
        mCouponListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mType == COUPON_COURSE) {
                    NavigationUtils.courseList(mActivity,CourseListActivity.LIST_COURSE);
                } else {
                    // Sends MAIN_TAB with 3 over the event bus and finishes the host activity,
                    // leaving the choice of tab to whatever receives the event.
                    EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.MAIN_TAB,3));
                    getActivity().finish();
                }
            }
        });
    }
}
