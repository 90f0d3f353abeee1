/*
 * Shows a paged, pull-to-refresh list of orders for one status filter, or of after-sale orders
 * when the filter is STATE_AFTER_SALE. When the orders come back empty, it falls back to a
 * two-column grid of recommended products. orderList and topGoodsList share the page cursor mStart
 * and the page size, and recycler_view is switched between the order, after-sale and product
 * adapters, each with its own layout manager. EventBus events that carry an order number patch or
 * remove the matching loaded order in place, and refund events reload the after-sale list. The
 * shopping-mall button sends a tab event and finishes the activity.
 */
package com.alribex.dawn.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.home.adapter.ProductListAdapter;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.mine.adapter.OrderAfterSaleAdapter;
import com.alribex.dawn.mine.adapter.OrderListAdapter;
import com.alribex.dawn.mine.bean.OrderList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseFragment {
    /**
     * These values are passed to newInstance and sent unchanged as the "status" request parameter.
     * STATE_AFTER_SALE also selects the after-sale adapter and its own empty-state text.
     */
    public static final String STATE_ALL = "";
    public static final String STATE_NON_PAYMENT = "1";//待付款
    public static final String STATE_WAITING_RECEIVE = "2";//待收货
    public static final String STATE_WAITING_EVALUATE = "3";//待评价
    public static final String STATE_AFTER_SALE = "4";//退换货

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.tv_empty_order)
    TextView tv_empty_order;

    @BindView(R.id.tv_shopping_mall)
    TextView tv_shopping_mall;

    @BindView(R.id.ll_empty_order)
    LinearLayout ll_empty_order;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Orders from every loaded page. receiveEvent searches it by order number and edits it in
     * place.
     */
    private List<OrderList> mOrderList;
    /**
     * Recommended products from every loaded page, shown only while the order list is empty.
     */
    private List<MallBean.Product> mProductList;
    /**
     * Only one of these adapters is attached to recycler_view at a time. Each is created once and
     * reattached when its content is shown again.
     */
    private OrderListAdapter mOrderListAdapter;
    private ProductListAdapter mProductListAdapter;
    private OrderAfterSaleAdapter mOrderAfterSaleAdapter;

    private String mStatus;

    /**
     * Page cursor shared by orderList and topGoodsList. It steps by one page per load-more, and
     * the empty-order path resets it to 0 through topGoodsList.
     */
    private int mStart = 0;
    private int mLimit = 15;

    public static OrderListFragment newInstance(String status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int contentView() {
        return R.layout.fragment_order_list;
    }

    /**
     * Registration is turned on so that receiveEvent gets the order-detail and refund events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    public void initData() {
        getFArguments();
        // The status is read before the refresh, so the first request carries it.
        smart_refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                orderList(true);
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The product adapter is attached only while an empty order list is shown. Then
                // load-more pages the recommended products, otherwise it pages the orders.
                if (mProductListAdapter == null || recycler_view.getAdapter() != mProductListAdapter) {
                    orderList(false);
                } else {
                    topGoodsList(false);
                }
            }
        });
    }

    @Override
    public void onStateError() {
        // A retry from the error or empty state always reloads the orders from the first page,
        // never the products.
        orderList(true);
    }

    @Override
    public void onStateEmpty() {
        orderList(true);
    }

    @OnClick({R.id.tv_shopping_mall})
    public void onClick(View view) {
        // Only the shopping-mall text is bound to this handler.
        int viewId = view.getId();
        if (viewId == R.id.tv_shopping_mall) {
            EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.MAIN_TAB, 3));
            mActivity.finish();
        }
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        // The lookup runs before the switch for every event code. Data that is not a String is
        // looked up as null, even for codes 23 and 24, which ignore position.
        int position = getOrderByList(mOrderList, event.data instanceof String ? (String) event.data : null);
        // The order cases act only when the event's order number matched a loaded order; the two
        // after-sale cases at the end ignore the position and reload instead.
        switch (event.code) {
            case EventbusConstant.DELETE_ORDER_FROM_ORDER_DETAIL://刪除订单
                if (position != -1) {
                    mOrderList.remove(position);
                    // A removal shifts the later rows, so the whole adapter is rebound rather than
                    // one item.
                    getCurrentOrderAdapter().notifyDataSetChanged();
                }
                break;
            case EventbusConstant.CONFIRM_RECEIPT_FROM_ORDER_DETAIL:
                if (position != -1) {
                    // The status is patched locally and only that row is rebound, so no request is
                    // made.
                    mOrderList.get(position).order_status = 4;
                    getCurrentOrderAdapter().notifyItemChanged(position);
                }
                break;
            case EventbusConstant.CANCEL_ORDER_FROM_ORDER_DETAIL:
                if (position != -1) {
                    mOrderList.get(position).order_status = 6;
                    getCurrentOrderAdapter().notifyItemChanged(position);
                }
                break;
            case EventbusConstant.CANCLE_REFUND_FROM_ORDER_DETAIL:
                if (position != -1) {
                    mOrderList.get(position).order_status = -1;
                    getCurrentOrderAdapter().notifyItemChanged(position);
                }
                break;
            case EventbusConstant.ORDER_EVALUATE://评价
                if (position != -1) {
                    // Evaluation is handled only for the all and waiting-evaluate filters. In the
                    // all list the order stays and gets status 5; in the waiting-evaluate list it
                    // is dropped, and if that leaves the list empty, a refresh is started, which
                    // reaches the empty-order path when the server also returns nothing.
                    if (mStatus.equals(STATE_ALL)) {
                        mOrderList.get(position).order_status = 5;
                        mOrderListAdapter.notifyItemChanged(position);
                    } else if (mStatus.equals(STATE_WAITING_EVALUATE)) {
                        mOrderList.remove(position);
                        mOrderListAdapter.notifyDataSetChanged();
                        if (mOrderList.size() == 0) {
                            smart_refresh.autoRefresh();
                        }
                    }
                }
                break;
            // This case is matched by a bare number; the order is patched like the other status
            // updates.
            case 22:
                if (position != -1) {
                    mOrderList.get(position).order_status = 2;
                    getCurrentOrderAdapter().notifyItemChanged(position);
                }
                break;
            case EventbusConstant.ORDER_REFUND://刷新售后单列表
                // Refund and after-sale cancellation events reload the list from the first page
                // only under the after-sale filter; other filters ignore them.
                if (TextUtils.equals(mStatus, STATE_AFTER_SALE)) {
                    orderList(true);
                }
                break;
            case EventbusConstant.USER_CANCLE_AFTER_SALES://更新售后单
                if (TextUtils.equals(mStatus, STATE_AFTER_SALE)) {
                    orderList(true);
                }
                break;
        }
    }

    /**
     * The after-sale filter maps to the after-sale adapter and every other filter to the order
     * adapter. A match in mOrderList means onSuccess already created that adapter, because a
     * non-empty list is always passed to a setter.
     */
    private RecyclerView.Adapter<?> getCurrentOrderAdapter() {
        return TextUtils.equals(mStatus, STATE_AFTER_SALE) ? mOrderAfterSaleAdapter : mOrderListAdapter;
    }

    /**
     * 获取订单列表中正在操作的订单 position.
     */
    private int getOrderByList(List<OrderList> mList, String orderNo) {
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.equals(mList.get(i).order_no, orderNo)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void getFArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStatus = bundle.getString("status");
        }
    }

    /**
     * 订单列表
     */
    private void orderList(boolean refreshData) {
        // A refresh goes back to the first page and a load-more goes on to the next one, the same
        // way as in topGoodsList.
        if (refreshData) {
            mStart = 0;
        } else {
            mStart = mStart + 1;
        }

        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        // String.valueOf passes the status through unchanged, so STATE_ALL is sent as an empty
        // value.
        params.put("status", String.valueOf(mStatus));

        addDisposable(BaseRetrofit.dawn().orderList(params).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<OrderList>() {
                    @Override
                    public void onSuccess(List<OrderList> response, String message) {
                        // On a refresh, or when no list exists yet, the response becomes the list;
                        // otherwise the page is appended, so later event lookups see every loaded
                        // order.
                        if (mOrderList != null && !refreshData) {
                            mOrderList.addAll(response);
                        } else {
                            mOrderList = response;
                        }
                        // Only an empty accumulated list gets here. The refresh flag is passed on:
                        // for example, a refresh that returns 0 orders calls topGoodsList(true),
                        // which keeps mStart at 0, and a later load-more finds the product adapter
                        // attached and asks for product page 1. topGoodsList's callbacks finish
                        // the refresh spinner.
                        if (mOrderList == null || mOrderList.size() == 0) {
                            ll_empty_order.setVisibility(View.VISIBLE);
                            tv_empty_order.setText(mStatus.equals(STATE_AFTER_SALE) ? "当前没有任何售后单哦" : "当前没有任何订单哦");
                            tv_shopping_mall.setVisibility(mStatus.equals(STATE_AFTER_SALE) ? View.GONE : View.VISIBLE);
                            topGoodsList(refreshData);
                        } else {
                            if (TextUtils.equals(mStatus, STATE_AFTER_SALE)) {
                                setAfterSaleList(mOrderList);
                            } else {
                                setOrderList(mOrderList);
                            }
                            mStateLayout.setStateLayout(null, mOrderList);
                            smart_refresh.finishRefresh();
                            smart_refresh.finishLoadMore();
                            // A page shorter than mLimit, for example 9 of 15, marks the end of
                            // the data so load-more stops.
                            if (response.size() < mLimit) {
                                smart_refresh.finishLoadMoreWithNoMoreData();
                            }
                            // The empty panel is hidden again when orders reappear, for example
                            // after a refresh that follows the product grid.
                            ll_empty_order.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed load-more steps the cursor back so the same page is requested
                        // on the next try.
                        if (!refreshData) {
                            mStart = mStart - 1;
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        mStateLayout.setStateLayout(throwable, mOrderList);
                    }
                }));
    }

    /**
     * When another adapter, such as the product grid, has taken over recycler_view, the order
     * adapter is reattached with a fresh linear layout manager.
     */
    private void setOrderList(List<OrderList> mList) {
        if (mOrderListAdapter == null) {
            mOrderListAdapter = new OrderListAdapter(mList);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(mOrderListAdapter);
        } else {
            mOrderListAdapter.setNewData(mList);
            if (recycler_view.getAdapter() != mOrderListAdapter) {
                recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
                recycler_view.setAdapter(mOrderListAdapter);
            }
        }
    }

    /**
     * Same handling as setOrderList, but for the after-sale adapter.
     */
    private void setAfterSaleList(List<OrderList> mList) {
        if (mOrderAfterSaleAdapter == null) {
            mOrderAfterSaleAdapter = new OrderAfterSaleAdapter(mList);
            recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
            recycler_view.setAdapter(mOrderAfterSaleAdapter);
        } else {
            mOrderAfterSaleAdapter.setNewData(mList);
            if (recycler_view.getAdapter() != mOrderAfterSaleAdapter) {
                recycler_view.setLayoutManager(new LinearLayoutManager(mActivity));
                recycler_view.setAdapter(mOrderAfterSaleAdapter);
            }
        }
    }

    /**
     * 商品列表
     */
    private void topGoodsList(boolean refreshData) {
        // This writes the same mStart as orderList. A pull-to-refresh always goes through
        // orderList, which resets the cursor to 0 before any order page is requested.
        if (refreshData) {
            mStart = 0;
        } else {
            mStart = mStart + 1;
        }

        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        // No status is sent, so the products do not depend on the order filter.
        params.put("limit", String.valueOf(mLimit));

        addDisposable(BaseRetrofit.dawn().topGoodsList(params).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<MallBean.Product>() {
                    @Override
                    public void onSuccess(List<MallBean.Product> response, String message) {
                        if (mProductList != null && !refreshData) {
                            mProductList.addAll(response);
                        } else {
                            mProductList = response;
                        }
                        setProductList(mProductList);
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        if (response.size() < mLimit) {
                            smart_refresh.finishLoadMoreWithNoMoreData();
                        }
                        mStateLayout.setStateLayout(null, mProductList);
                        // Only a refresh jumps back to the top, so appending a page keeps the
                        // scroll position.
                        if (refreshData) {
                            recycler_view.scrollToPosition(0);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (!refreshData) {
                            mStart = mStart - 1;
                        }
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        mStateLayout.setStateLayout(throwable, mProductList);
                    }
                }));
    }

    /**
     * The spacing decoration is added only when the adapter is first created. A later reattach
     * swaps the grid layout manager and adapter back in without adding a second decoration.
     */
    private void setProductList(List<MallBean.Product> mList) {
        if (mProductListAdapter == null) {
            mProductListAdapter = new ProductListAdapter(mList);
            // The pt_28 dimension is converted from pt to pixels before it is used as the grid
            // spacing.
            GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_28)), true);
            recycler_view.addItemDecoration(gridSpaceItemDecoration);
            recycler_view.setLayoutManager(new GridLayoutManager(mActivity, 2));
            recycler_view.setAdapter(mProductListAdapter);
        } else {
            mProductListAdapter.setNewData(mList);
            if (recycler_view.getAdapter() != mProductListAdapter) {
                recycler_view.setLayoutManager(new GridLayoutManager(mActivity, 2));
                recycler_view.setAdapter(mProductListAdapter);
            }
        }
    }

}
