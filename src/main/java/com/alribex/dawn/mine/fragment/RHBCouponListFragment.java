/*
 * Lists coupons of one status in a paged pull-to-refresh grid of one column, and drives a bottom
 * button whose role depends on intentType. With intentType 0 the button confirms the coupon picked
 * in the adapter and posts it on the event bus before closing; otherwise it opens the choose
 * screen and closes. rhbList is the single loader, used by initData, pull gestures, the state
 * views and an EXCHANGED_RHB_COUPON event, and each reply rebuilds myCouponList and the adapter.
 */
package com.alribex.dawn.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoBluetooth;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.mine.adapter.RHBCouponListAdapter;
import com.alribex.dawn.mine.bean.RHBCoupon;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RHBCouponListFragment extends BaseFragment {

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_to_use)
    TextView tv_to_use;

    /**
     * Page index for "start"; it counts pages, not rows.
     */
    private int mStart = 0;
    private int mLimit = 15;

    /**
     * 0 means pick-and-confirm mode; any other value makes the button lead to the choose screen.
     */
    private int intentType;
    private RHBCouponListAdapter rHBCouponListAdapter;
    private List<RHBCoupon> myCouponList;
    private String status;
    private AibaoBluetooth aibaoBluetooth;

    public static RHBCouponListFragment newInstance(int intentType, String status) {
        RHBCouponListFragment fragment = new RHBCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intentType", intentType);
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int contentView() {
        return R.layout.fragment_rhb_coupon_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        mStateLayout.setEmptyDrawable(R.drawable.rhb_coupon_list_empty);
        mStateLayout.setEmptyText("暂无设备使用券");

        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    public void initData() {
        getIntentExtras();

        // 网络请求
        rhbList(true);

        // In pick mode the description stays hidden; otherwise it shows only for status "1". In
        // both modes the button is shown only for status "1".
        if(intentType == 0){
            tv_desc.setVisibility(View.GONE);
            tv_to_use.setText("确认");
        }else {
            tv_desc.setVisibility(TextUtils.equals(status, "1") ? View.VISIBLE:View.GONE);
            tv_to_use.setText("去使用");
        }

        if(TextUtils.equals(status, "1")){
            tv_to_use.setVisibility(View.VISIBLE);
        }else{
            tv_to_use.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                rhbList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                rhbList(true);
            }
        });

        tv_to_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(intentType == 0) {
                    // With no adapter yet or nothing chosen, the tap does nothing and the page
                    // stays open.
                    RHBCoupon rhbCoupon = rHBCouponListAdapter == null ? null : rHBCouponListAdapter.getChoseItem();
                    if (rhbCoupon != null) {
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.USE_RHB_COUPON, rhbCoupon));

                        // 设备勾选后，关闭该页面
                        mActivity.finish();
                    }
                }else{
                    // Opens the choose screen, then closes this page.
                    NavigationUtils.chooseRHBCoupon(mActivity);

                    mActivity.finish();
                }
            }
        });
    }

    @Override
    public void onStateError() {
        rhbList(true);
    }

    @Override
    public void onStateEmpty() {
        rhbList(true);
    }

    @Override
    public void onEventBus(BaseEventBus event) {
        super.onEventBus(event);
        // A coupon exchange reloads the list from page 0.
        if (event.code == EventbusConstant.EXCHANGED_RHB_COUPON) {
            rhbList(true);
        }
    }

    private void getIntentExtras() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            intentType = bundle.getInt("intentType");
            status = bundle.getString("status");

            String aibaoJson = bundle.getString("aibaoJson");
            aibaoBluetooth = new Gson().fromJson(aibaoJson, AibaoBluetooth.class);
        }
    }

    /**
     * mStart moves by one per load-more and resets to 0 on refresh. A failed request puts it back
     * so the same page is requested again.
     */
    private void rhbList(final boolean refreshing) {
        final int previousStart = mStart;
        if (refreshing)
            mStart = 0;
        else
            mStart++;

        Map<String, String> params = new HashMap<>();
        // String.valueOf turns a null status into the text "null" rather than leaving the key out.
        params.put("status", String.valueOf(status));
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));

        addDisposable(BaseRetrofit.dawn().rhbCouponList(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<RHBCoupon>() {
                    @Override
                    public void onSuccess(List<RHBCoupon> data, String m) {
                        // 如果是上拉加载，往数据源添加数据
                        if (myCouponList != null && !refreshing) {
                            myCouponList.addAll(data);
                        } else {
                            myCouponList = data;
                        }
                        // E.g. 15 held rows plus a 10-row load-more page gives 25 rows, all handed
                        // to the adapter, while the page size 10 goes to setLoadMoreByPageCount.
                        setCouponList(myCouponList);

                        mStateLayout.setStateLayout(null, myCouponList);
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByPageCount(data.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mStart = previousStart;

                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        mStateLayout.setStateLayout(e, myCouponList);
                    }
                }));
    }

    /**
     * Makes the adapter, spacing decoration and one-column grid only on the first reply, so the
     * decoration isn't added again per page; later replies just swap the data.
     */
    private void setCouponList(List<RHBCoupon> myCouponList) {
        if (rHBCouponListAdapter == null) {
            rHBCouponListAdapter = new RHBCouponListAdapter(intentType, myCouponList);
            pull_to_refresh.addItemDecoration(new GridSpaceItemDecoration(40));
            pull_to_refresh.setLayoutManager(new GridLayoutManager(mActivity, 1));
            pull_to_refresh.setAdapter(rHBCouponListAdapter);
        } else {
            rHBCouponListAdapter.setNewData(myCouponList);
        }
    }
}
