/*
 * Shows a paged pull-to-refresh product list for either the discount or the recommend listing,
 * chosen by the int "intentType" extra. The first load, pull-to-refresh, onStateError and
 * onStateEmpty all call discountGoodsList(true), which restarts at 0; load-more calls it with
 * false to advance one step. Each response either replaces or extends mProductList, which
 * setProductList hands to a single adapter created on first use.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.mine.adapter.MallDiscountAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desciption: 折扣专区 && 推荐专区
 */
public class MallDiscountActivity extends BaseActivity {

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    private MallDiscountAdapter mMallDiscountAdapter;
    private List<MallBean.Product> mProductList;
    //折扣专区 && 推荐专区
    private int mIntentType;
    /**
     * Sent as "start". It steps by 1 per load-more, not by mLimit, so after a refresh and two
     * load-mores it is 2.
     */
    private int mStart = 0;
    /**
     * Sent as "limit" and passed to the view together with each response's size.
     */
    private int mLimit = 15;

    //折扣专区 && 推荐专区
    public static final int TYPE_DISCOUNT_LIST = 1;
    public static final int TYPE_RECOMMEND_LIST = 2;

    @Override
    protected int contentView() {
        return R.layout.layout_pull_to_refresh;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.getIntentExtras();
        // Runs after getIntentExtras so mIntentType already selects the endpoint.
        this.discountGoodsList(true);
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                discountGoodsList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                discountGoodsList(false);
            }
        });
    }

    @Override
    public void onStateError() {
        this.discountGoodsList(true);
    }

    @Override
    public void onLoadFail(String err) {

    }

    @Override
    public void onStateEmpty() {
        this.discountGoodsList(true);
    }

    private void getIntentExtras(){
        mIntentType = getIntent().getIntExtra("intentType",-1);
        // Any value other than TYPE_DISCOUNT_LIST, including the -1 default, gets the recommend
        // title.
        mNavigationView.setTitle(mIntentType == TYPE_DISCOUNT_LIST ? "折扣专区" : "推荐专区");
    }

    private void discountGoodsList(final boolean refreshing){
        // Captured before the counter moves so onFailure can restore it.
        final int previousStart = mStart;
        if (refreshing){
            mStart = 0;
        }else {
            mStart ++;
        }
        Map<String,String> params = new HashMap<>();
        // "type" is sent as "0" for both listings.
        params.put("type",String.valueOf(0));
        params.put("start",String.valueOf(mStart));
        params.put("limit",String.valueOf(mLimit));
        Flowable flowable = null;
        if (mIntentType == TYPE_DISCOUNT_LIST){
            // 折扣商品接口
            flowable = BaseRetrofit.dawn().discountGoodsList(params);
        }else if (mIntentType == TYPE_RECOMMEND_LIST){
            flowable = BaseRetrofit.dawn().recommendGoodsList(params);
        }
        this.addDisposable((Disposable) flowable
        .compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<MallBean.Product>() {
            @Override
            public void onSuccess(List<MallBean.Product> list, String msg) {
                // A refresh replaces the list with the response, and a load-more appends to it;
                // for example, two pages of 15 leave 30 items.
                if (mProductList == null || refreshing){
                    mProductList = list;
                }else {
                    mProductList.addAll(list);
                }
                setProductList(mProductList);
                // Receives a null error and the whole accumulated list, not just this page.
                mStateLayout.setStateLayout(null,mProductList);
                pull_to_refresh.finishRefresh();
                // Passes this page's size, not the total size, along with mLimit.
                pull_to_refresh.setLoadMoreByPageCount(list.size(),mLimit);
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed request undoes the step, so the next attempt asks for the same start
                // again.
                mStart = previousStart;
                pull_to_refresh.finishRefresh();
                pull_to_refresh.setLoadMoreByTotal(999);
                mStateLayout.setStateLayout(e,mProductList);
            }
        }));
    }

    private void setProductList(List<MallBean.Product> productList){
        // The adapter and layout manager are created once, on the first successful response; later
        // responses only swap the data.
        if (mMallDiscountAdapter == null){
            mMallDiscountAdapter = new MallDiscountAdapter(productList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mMallDiscountAdapter);
        }else {
            mMallDiscountAdapter.setNewData(productList);
        }
    }

}
