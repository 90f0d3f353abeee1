/*
 * Lists the user's points-exchange records in pages of limit rows, with pull-to-refresh and
 * load-more. A no-network panel with a retry button appears when a request fails for lack of
 * network. createView sets up the list and its listener, and loadData requests the first page.
 * Each reply lands in getRecord, which keeps the merged rows in mCommonList and hands them to the
 * adapter. start, previousStart and isMore describe the last request, so its reply or failure is
 * applied to the right page.
 */
package com.alribex.dawn.ui.mine.integralmall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alribex.dawn.R;
import com.alribex.dawn.mvp.integrall_mall.PointsRedemptionRecordHandle;
import com.alribex.dawn.mvp.integrall_mall.PointsRedemptionRecordPresenter;
import com.alribex.dawn.ui.mine.integralmall.adapter.IntegralRecordAdapter;
import com.alribex.dawn.ui.mine.integralmall.entity.PointsExchangeRecordEntity;
import com.alribex.dawn.utils.DensityUtil;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralForRecordActivity extends BaseMvpActivity implements PointsRedemptionRecordHandle, OnRefreshLoadMoreListener {
    @BindView(R.id.common_rv)
    RecyclerView commonRv;
    @BindView(R.id.common_srl)
    SmartRefreshLayout commonSrl;
    @InjectPresenter
    PointsRedemptionRecordPresenter pointsRedemptionRecordPresenter;
    @BindView(R.id.txt_retry)
    TextView txtRetry;
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;

    private IntegralRecordAdapter mAdapter;
    private int start = 0;
    private int previousStart = 0;
    /**
     * Sent as the page size and compared with each reply's size to decide whether more pages
     * exist.
     */
    private int limit = 10; //页数条数
    private boolean isMore;
    /**
     * Set by the retry button, so the next successful reply hides the no-network panel again.
     */
    private boolean netState = false;
    /**
     * All rows loaded so far. Refresh replaces them and load-more appends to them.
     */
    private List<PointsExchangeRecordEntity> mCommonList = new ArrayList<>();


    public static void start(Context context) {
        Intent intent = new Intent(context, IntegralForRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_for_record;
    }

    @Override
    protected void createView() {
        commonRv.setHasFixedSize(true);
        commonRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntegralRecordAdapter();
        // The adapter shows this layout, inflated against commonSrl, whenever it holds no rows.
        mAdapter.setEmptyView(R.layout.empty_data_layout, commonSrl);
        commonRv.setBackgroundColor(Color.parseColor("#F1F1F1"));
        commonRv.setAdapter(mAdapter);
        commonSrl.setBackgroundColor(Color.parseColor("#F1F1F1"));
        // These are LinearLayout params, so they apply only while the list's parent is a
        // LinearLayout. They give the list a 15dp top margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dip2px(this, 15);
        commonRv.setLayoutParams(layoutParams);
        commonSrl.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void loadData() {
        loadData(false);
    }

    @Override
    public void onLoadFail(String msg) {
        commonSrl.finishRefresh();
        commonSrl.finishLoadMore();
        // Example: a failed load-more from 10 to 20 puts start back to 10, so the next load-more
        // asks for 20 again.
        start = previousStart;
        // Only the two network error texts switch to the no-network panel. Every other failure
        // falls through to the toast branch below.
        if (getString(R.string.no_network).equals(msg) || getString(R.string.check_network).equals(msg)) {

            rlNoNetwork.setVisibility(View.VISIBLE);
            commonSrl.setVisibility(View.GONE);
            // The retry listener is set on each network failure. A tap marks netState and requests
            // the first page.
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netState = true;
                    loadData(false);
                }
            });

            return;
        }
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
        } else {
            HToastUtil.showShort(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getRecord(List<PointsExchangeRecordEntity> mCommonData) {
        commonSrl.setVisibility(View.VISIBLE);

        // After a retry, the first successful reply hides the no-network panel.
        if(netState){
            commonSrl.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }

        if (!isMore) {
            // An empty first page clears the held rows, so the adapter becomes empty and shows its
            // empty view.
            if (mCommonData.size() == 0) {
                HToastUtil.showShort(getString(R.string.empty_no_data));
                mCommonList.clear();
                finishRefresh();
            } else {
                mCommonList.clear();
                mCommonList.addAll(mCommonData);
                // A short page means no more data. For example, 7 rows with limit 10 ends
                // load-more. Exactly 10 rows keeps it on, and the next request then returns fewer
                // rows, which ends it.
                if (mCommonData.size() != limit) {
                    commonSrl.setNoMoreData(true);
                }else{
                    commonSrl.setNoMoreData(false);
                }
                finishRefresh();
            }
        } else {
            // Load-more appends to the held rows instead of replacing them.
            mCommonList.addAll(mCommonData);
            if (mCommonData.size() != limit) {
                commonSrl.setNoMoreData(true);
            }else{
                commonSrl.setNoMoreData(false);
            }
            commonSrl.finishLoadMore();
        }
        // Every branch ends with the adapter receiving the full merged list.
        if (mAdapter != null) {
            mAdapter.replaceData(mCommonList);
        }

    }

    public void finishRefresh() {
        commonSrl.finishRefresh();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(true);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(false);

    }

    private void loadData(boolean more) {
        isMore = more;
        previousStart = start;
        if (!more) {
            start = 0;
        } else {
            // The step is a literal 10, the same as limit. The two must stay equal for pages to
            // line up.
            start += 10;
        }
        //请求数据
        pointsRedemptionRecordPresenter.getRecord(String.valueOf(start), String.valueOf(limit));

    }
}
