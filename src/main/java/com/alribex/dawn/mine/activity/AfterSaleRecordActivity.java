/*
 * Shows the negotiation history of one after-sale case. initData reads the order number, order id
 * and after-sale number from the launching Intent, then sends all three as parameters of a single
 * history request. On success the list is shown newest-last-reversed in the pull-to-refresh list
 * and the state layout gets the original list. On failure the state layout gets the throwable. The
 * service button opens a contact-service popup.
 */
package com.alribex.dawn.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.mall.dialog.ContactServiceDialog;
import com.alribex.dawn.mine.adapter.AfterSaleRecordAdapter;
import com.alribex.dawn.mine.bean.HistoryAfterSales;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：售后历史
 */
public class AfterSaleRecordActivity extends BaseActivity {

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    private String mOrderNo;
    private String mOrderId;
    private String mShNo;
    private AfterSaleRecordAdapter mAfterSaleRecordAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_after_sale_record;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("协商历史");
        // With both refresh and load-more off, the list cannot be reloaded by a gesture; the only
        // fetch is the one started from initData.
        pull_to_refresh.setEnableLoadMore(false);
        pull_to_refresh.setEnableRefresh(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before historyAfterSales, because the request reads the three fields; an absent
        // extra puts null into the parameter map.
        getIntentExtras();
        historyAfterSales();
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @OnClick(R.id.fl_service)
    public void onClick(View view) {
        if (view.getId() == R.id.fl_service) {
            new XPopup.Builder(this).asCustom(new ContactServiceDialog(this)).show();
        }
    }

    /**
     * 获取Intent传递的数据
     */
    private void getIntentExtras() {
        Intent intent = getIntent();
        mOrderNo = intent.getStringExtra("order_no");
        mOrderId = intent.getStringExtra("order_id");
        mShNo = intent.getStringExtra("sh_no");
    }

    /**
     * 售后历史
     */
    private void historyAfterSales() {
        Map<String, String> params = new HashMap<>();
        params.put("order_no", mOrderNo);
        params.put("order_id", mOrderId);
        params.put("sh_no", mShNo);
        // The response is handled on the thread chosen by io_main, and the subscriber is
        // registered with BaseRetrofit under this activity's simple class name.
        BaseListSubscriber<HistoryAfterSales> subscriber = BaseRetrofit.dawn()
                .historyAfterSales(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<HistoryAfterSales>() {
                    @Override
                    public void onSuccess(List<HistoryAfterSales> datas, String msg) {
                        // The adapter gets a reversed copy, e.g. server order [A, B, C] is shown
                        // as [C, B, A], while the state layout still receives datas in server
                        // order.
                        setHistoryList(reverse(datas));
                        mStateLayout.setStateLayout(null, datas);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mStateLayout.setStateLayout(null, throwable);
                    }
                });
        BaseRetrofit.add(getClass().getSimpleName(), subscriber);
    }

    /**
     * 倒序排列
     *
     * @param datas 原集合
     * @return 倒序后的集合
     */
    private List<HistoryAfterSales> reverse(List<HistoryAfterSales> datas) {
        // Builds a new list instead of reversing in place so the caller's list keeps its order;
        // for size 3 the loop reads indexes 2, 1, 0, an empty list returns an empty list, and
        // datas must not be null.
        List<HistoryAfterSales> reverseList = new ArrayList<>();
        for (int i = datas.size() - 1; i >= 0; i--) {
            reverseList.add(datas.get(i));
        }
        return reverseList;
    }

    private void setHistoryList(List<HistoryAfterSales> datas) {
        // The first result creates the adapter and attaches it with a vertical linear layout; any
        // later result only swaps the adapter's data.
        if (mAfterSaleRecordAdapter == null) {
            mAfterSaleRecordAdapter = new AfterSaleRecordAdapter(datas);
            pull_to_refresh.setAdapter(mAfterSaleRecordAdapter);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mAfterSaleRecordAdapter.setNewData(datas);
        }
    }
}
