/*
 * Lists coupons in a pull-to-refresh view in one of two modes picked by the "intentType" extra. In
 * the coupon area mode, tapping a row claims that coupon; in course coupon mode, tapping a row
 * posts the coupon on the event bus and closes the screen. Refresh, load-more and retries from the
 * error or empty state all go through couponList, which sends the current mode's request. Both
 * requests share the page counter mStart, the list mCouponList and a single adapter. The first
 * load is started by autoRefresh in initData, and a failed page request puts mStart back.
 */
package com.alribex.dawn.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseEmptySubscriber;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mine.adapter.CouponListAdapter;
import com.alribex.dawn.mine.bean.CouponList;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponListActivity extends BaseActivity {
    // 优惠券专区
    public final static int INTENT_COUPON_AREA = 0;
    // 课程购买优惠券
    public final static int INTENT_COURSE_COUPON = 1;

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    /**
     * mIntentType stays 0, the coupon area mode, unless the extra says otherwise; mId is sent only
     * by myCouponList.
     */
    private int mIntentType, mStart = 0, mLimit = 15, mId;
    private List<CouponList> mCouponList;
    private CouponListAdapter mCouponListAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected void initView() {
        // The success state is set before any data arrives, whereas CommentListActivity leaves it
        // to the first response.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        pull_to_refresh.autoRefresh();
        // Only the coupon area mode gets its own title; any other mode value shows the generic
        // one.
        mNavigationView.setTitle(mIntentType == INTENT_COUPON_AREA ? "优惠券专区" : "优惠券");
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                couponList(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                couponList(false);
            }
        });
    }

    @Override
    public void onStateError() {
        couponList(true);
    }

    @Override
    public void onStateEmpty() {
        couponList(true);
    }

    @Override
    public void onLoadFail(String msg) {

    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras give the coupon area mode and id 0.
            mIntentType = intent.getIntExtra("intentType", INTENT_COUPON_AREA);
            mId = intent.getIntExtra("id", 0);
        }
    }

    private void couponList(boolean refresh) {
        // Mode values other than these two constants send no request.
        if (mIntentType == INTENT_COUPON_AREA) {
            integralCouponList(refresh);
        } else if (mIntentType == INTENT_COURSE_COUPON) {
            myCouponList(refresh);
        }
    }

    /**
     * Requests the claimable coupons with type fixed at 0, paging by mStart the same way
     * myCouponList does.
     */
    private void integralCouponList(boolean refresh) {
        final int previousStart = mStart;
        if (refresh) {
            mStart = 0;
        } else {
            mStart++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(0));
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(mLimit));
        addDisposable(BaseRetrofit.dawn().integralCouponList(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<CouponList>() {
                    @Override
                    public void onSuccess(List<CouponList> list, String msg) {
                        // A refresh or a first load replaces the list; a load-more appends, so
                        // three pages of 15 give 45 rows.
                        if (mCouponList != null && !refresh) {
                            mCouponList.addAll(list);
                        } else {
                            mCouponList = list;
                        }
                        setCouponList(mCouponList);
                        mStateLayout.setStateLayout(null, mCouponList);
                        pull_to_refresh.finishRefresh();
                        // Gives this page's size with the limit, e.g. 15 of 15 on a full page or 4
                        // of 15 on a short last page.
                        pull_to_refresh.setLoadMoreByPageCount(list.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Puts the page counter back so the same page is requested on the
                        // next load-more, after the pages still shown.
                        mStart = previousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        mStateLayout.setStateLayout(throwable, mCouponList);
                    }
                }));
    }

    /*******************************************************************************************
     * 优惠券列表
     *******************************************************************************************/

    private void setCouponList(List<CouponList> data) {
        if (mCouponListAdapter == null) {
            // The style is fixed when the adapter is built, which holds because mIntentType is
            // only assigned in getIntentExtras.
            int style = mIntentType == INTENT_COUPON_AREA ? 0 : 1;
            mCouponListAdapter = new CouponListAdapter(style, data);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mCouponListAdapter);
        } else {
            mCouponListAdapter.setNewData(data);
        }
        // The listener is set again on every call because it captures data; after a refresh
        // replaces mCouponList, a listener kept from before would index into the old list.
        mCouponListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mIntentType == INTENT_COUPON_AREA) {
                    getIntegralCoupon(data.get(position), position);
                } else if (mIntentType == INTENT_COURSE_COUPON) {
                    // The chosen coupon goes out with SELETE_COUPON before finish, so any listener
                    // gets it as this screen closes.
                    EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.SELETE_COUPON, data.get(position)));
                    finish();
                }
            }
        });
    }

    /*******************************************************************************************
     * 领取优惠券
     *******************************************************************************************/

    public void getIntegralCoupon(CouponList data, final int position) {
        // Coupons already marked is_get 1 are left alone, so tapping a claimed row sends nothing.
        if (data != null && data.is_get != 1) {
            Map<String, String> map = new HashMap<>();
            map.put("coupon_id", String.valueOf(data.id));
            addDisposable(BaseRetrofit.dawn().getIntegralCoupon(map)
                    .compose(BaseRxSchedulers.io_main())
                    .subscribeWith(new BaseEmptySubscriber() {
                        @Override
                        public void onSuccess(String msg) {
                            // Marks the coupon as claimed in place and redraws only that row,
                            // without reloading the page.
                            data.is_get = 1;
                            mCouponListAdapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {

                        }
                    }));
        }
    }

    /*******************************************************************************************
     * 我的优惠券列表
     *******************************************************************************************/

    private void myCouponList(boolean refresh) {
        // Fetches the coupons for the id passed in, with type and style both fixed at 1, paging
        // like integralCouponList.
        final int previousStart = mStart;
        if (refresh) {
            mStart = 0;
        } else {
            mStart++;
        }
        Map<String, String> map = new HashMap<>();
        // This request asks for the page at mStart, mLimit items at a time.
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(mLimit));
        // mId is 0 when the opener gave no id.
        map.put("id", String.valueOf(mId));
        map.put("type", "1");
        map.put("style", "1");
        addDisposable(BaseRetrofit.dawn().myCouponList(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<CouponList>() {
                    @Override
                    public void onSuccess(List<CouponList> list, String msg) {
                        if (mCouponList != null && !refresh) {
                            mCouponList.addAll(list);
                        } else {
                            mCouponList = list;
                        }
                        setCouponList(mCouponList);
                        mStateLayout.setStateLayout(null, mCouponList);
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByPageCount(list.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Uses the same rollback as integralCouponList: a failed load-more from
                        // page 2 leaves mStart at 2, so the next attempt asks for page 3 again.
                        mStart = previousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        // Passes the rows already loaded along with the error.
                        mStateLayout.setStateLayout(throwable, mCouponList);
                    }
                }));
    }
}
