/*
 * Shows the payment-success screen: the order number and paid price come from the launching
 * Intent, the price is rendered as styled text, and a paged product list fetched from the server
 * fills a two-column grid. Pull-to-refresh and the error or empty state retries reload from the
 * first page, while load-more advances mStart by one. Each response either replaces or extends
 * mProductList, which setProductList hands to the adapter. The two buttons return to the main
 * screen or open the order's detail.
 */
package com.alribex.dawn.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.home.adapter.ProductListAdapter;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.ui.MainActivity1;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付结果页面
 */
public class PayStateActivity extends BaseActivity  {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_price)
    TextView tv_price;
    private ProductListAdapter mProductListAdapter;

    private List<MallBean.Product> mProductList;
    private int mStart = 0;
    private int mLimit = 15;
    private String mOrderNo;

    @Override
    protected int contentView() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("支付成功");
        // The success state is set right away so the layout shows while the product request is
        // still pending.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        topGoodsList(true);
    }

    @Override
    protected void initListener() {
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                topGoodsList(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                topGoodsList(false);
            }
        });
    }

    @Override
    public void onStateError() {
        topGoodsList(true);
    }

    @Override
    public void onStateEmpty() {
        topGoodsList(true);
    }

    @Override
    public void onLoadFail(String message) {

    }

    @OnClick({R.id.tv_home, R.id.tv_look_order})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回首页
            case R.id.tv_home:
                // Closes every other open activity, leaving MainActivity1 as the visible screen
                // when it is still in the stack.
                ActivityUtils.finishOtherActivities(MainActivity1.class);
                break;
            case R.id.tv_look_order:
                // mOrderNo is null if the launching Intent had no "order_no" extra.
                NavigationUtils.orderDetail(this, mOrderNo);
                break;
        }
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        mOrderNo = intent.getStringExtra("order_no");
        // A missing "price" extra falls back to 0.
        double price = intent.getDoubleExtra("price",0);
        tv_price.setText(priceText(price));
    }

    //价格
    private SpannableStringBuilder priceText(double price) {
        // The label is drawn at the pt_46 size and the formatted amount at the larger pt_86 size;
        // getDimension returns pixels as a float, so the cast drops the fraction.
        return new SpanUtils().append("实付金额 ¥ ")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_46))
                .append(StoreUtils.retailFormatOrderPrice(price))
                .setFontSize((int) getResources().getDimension(R.dimen.pt_86))
                .create();
    }

    /**
     * 商品列表
     */
    private void topGoodsList(boolean refresh) {
        // Saved so a failed request can roll the page cursor back.
        final int previousStart = mStart;
        //刷新
        if (refresh) {
            mStart = 0;
        } else {
            // Example: after the first page (start 0), a load-more sends start=1, then start=2.
            mStart++;
        }

        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        addDisposable(BaseRetrofit.dawn().topGoodsList(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<MallBean.Product>() {

                    @Override
                    public void onSuccess(List<MallBean.Product> list, String message) {
                        //刷新
                        if (mProductList == null || refresh) {
                            // A refresh, or the first response, replaces the reference with the
                            // server list; later pages are appended to that same list object.
                            mProductList = list;
                        } else {
                            //加载
                            mProductList.addAll(list);
                        }
                        setProductList(mProductList);

                        smart_refresh.finishRefresh(); //内容加载完毕
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();

                        //是否加载更多
                        if (list.size() < mLimit) {
                            smart_refresh.finishLoadMoreWithNoMoreData();
                        }

                        //滚动到顶部
                        if (refresh) {
                            recycler_view.scrollToPosition(0);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Example: a load-more moved mStart from 1 to 2 and failed; it returns to
                        // 1, so the next attempt requests 2 again.
                        mStart = previousStart;
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                    }

                }));
    }

    private void setProductList(List<MallBean.Product> productList) {
        // The adapter, spacing decoration and layout manager are built only on the first call;
        // later calls just swap the data, so decorations are not added twice.
        if (mProductListAdapter == null) {
            mProductListAdapter = new ProductListAdapter(productList);

            //列表间距
            GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_28)), true);
            recycler_view.addItemDecoration(gridSpaceItemDecoration);

            //列表布局
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

            recycler_view.setLayoutManager(gridLayoutManager);
            recycler_view.setAdapter(mProductListAdapter);
        } else {
            mProductListAdapter.setNewData(productList);
        }
    }
}
