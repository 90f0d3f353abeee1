/*
 * Shows the user's points total and a paged history of points records, with pull-to-refresh and
 * load-more. Each request goes through the private loadData(boolean), which sets the paging offset
 * and mode before calling the injected presenter. The presenter answers through getMyIntegral on
 * success or onLoadFail on failure. Those callbacks share the fields start, previousStart, isMore,
 * netState and mCommonList with loadData. mCommonList collects the rows across pages and is handed
 * to the adapter after every successful response.
 */
package com.alribex.dawn.ui.mine.integralmall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.mvp.integrall.MyIntegralHandle;
import com.alribex.dawn.mvp.integrall.MyIntegralPresenter;
import com.alribex.dawn.ui.mine.integralmall.adapter.MyIntergralAdapter;
import com.alribex.dawn.ui.mine.integralmall.dialog.IntegralRuleDialog;
import com.alribex.dawn.ui.mine.integralmall.entity.IntegralEntity;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @decr 我的积分页
 */
public class MyIntegralActivity extends BaseMvpActivity implements MyIntegralHandle, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @BindView(R.id.common_rv)
    RecyclerView commonRv;
    @BindView(R.id.common_srl)
    SmartRefreshLayout commonSrl;
    private MyIntergralAdapter mAdapter;
    /**
     * Offset sent with each request: reset to 0 on refresh and raised by 10 on each load-more.
     */
    private int start = 0;
    /**
     * Offset before the latest request; onLoadFail copies it back into start, so a failed
     * load-more from 10 to 20 returns to 10 and the same page is asked for again.
     */
    private int previousStart = 0;
    /**
     * Page size sent to the presenter; a page whose row count differs from this value switches
     * load-more off.
     */
    private int limit = 10;
    /**
     * Mode of the request in flight: true appends the response to mCommonList, false replaces it.
     */
    private boolean isMore;

    @InjectPresenter
    MyIntegralPresenter myIntegralPresenter;

    @BindView(R.id.txt_retry)
    TextView txtRetry;
    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;

    /**
     * Set only by the retry button, so the next successful response also hides the no-network
     * panel.
     */
    private boolean netState = false;
    /**
     * All rows shown so far across pages; getMyIntegral passes it to the adapter with replaceData.
     */
    private List<IntegralEntity.ListBean> mCommonList = new ArrayList<>();
    private IntegralRuleDialog integralRuleDialog;


    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, MyIntegralActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the ll_rule click handler from this activity's views;
        // until this runs, those fields are null.
        ButterKnife.bind(this);

    }

    @Override
    protected void createView() {
        // Pads the toolbar so it sits below the status bar.
        ImmersionBar.with(this).titleBar(toolbar).init();

        commonRv.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        commonRv.setLayoutManager(linearLayoutManager);

        mAdapter = new MyIntergralAdapter();
        // The adapter shows this layout inside the refresh layout whenever its data is empty, for
        // example after a refresh that returns no rows.
        mAdapter.setEmptyView(R.layout.empty_data_layout, commonSrl);

        commonRv.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        // The listener is registered before the first request, so pulling or scrolling afterwards
        // reaches onRefresh and onLoadMore.
        commonSrl.setOnRefreshLoadMoreListener(this);
        loadData(false);
    }

    @Override
    public void onLoadFail(String msg) {
        // Both indicators are closed because a failure can come from either a refresh or a
        // load-more request.
        commonSrl.finishRefresh();
        commonSrl.finishLoadMore();
        start = previousStart;
        // Network failures are recognised only by an exact match with either string resource; they
        // hide the list, show the no-network panel, and set a retry handler that reloads from
        // offset 0.
        if (getString(R.string.no_network).equals(msg) || getString(R.string.check_network).equals(msg)) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            commonSrl.setVisibility(View.GONE);

            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netState = true;
                    loadData(false);
                }
            });
        } else if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            this.finish();
        } else {
            HToastUtil.showShort(msg);
        }
    }

    @OnClick(R.id.ll_rule)
    public void onViewClicked() {

        // The dialog is created once and reused, and show is skipped while it is already visible.
        if (integralRuleDialog == null) {
            integralRuleDialog = new IntegralRuleDialog(this, "integral");
        }

        if (!integralRuleDialog.isShowing()) {
            integralRuleDialog.show();
        }
    }

    @Override
    public void getMyIntegral(IntegralEntity data) {
        // The list is made visible on every success; the netState branch also hides the no-network
        // panel left by an earlier failure.
        commonSrl.setVisibility(View.VISIBLE);
        if (netState) {
            commonSrl.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }
        List<IntegralEntity.ListBean> list = data.getList();
        tvIntegral.setText(String.valueOf(data.getTotalIntegral()));
        // The same total shown on screen is also stored in UserManager as a string.
        UserManager.getInstance().setIntegral(String.valueOf(data.getTotalIntegral()));
        if (!isMore) {
            // An empty first page clears earlier rows so that replaceData leaves the adapter empty
            // and its empty view shows.
            if (list.size() == 0) {
                HToastUtil.showShort(getString(R.string.empty_no_data));
                mCommonList.clear();
                finishRefresh();
            } else {
                mCommonList.clear();
                mCommonList.addAll(list);
                // With limit 10, a page of 7 rows turns load-more off, while a full page of 10
                // keeps it on even if it was the last page; the next request then returns fewer
                // rows and turns it off.
                if (list.size() != limit) {
                    commonSrl.setNoMoreData(true);
                } else {
                    commonSrl.setNoMoreData(false);
                }
                finishRefresh();
            }
        } else {
            // Load-more rows are added after the rows already held.
            mCommonList.addAll(list);
            if (list.size() != limit) {
                commonSrl.setNoMoreData(true);
            } else {
                commonSrl.setNoMoreData(false);
            }
            commonSrl.finishLoadMore();
        }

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

    /**
     * Example: from start 10, loadData(true) saves 10 in previousStart and requests offset 20,
     * while loadData(false) saves 10 and requests offset 0; offset and limit are passed as
     * strings.
     */
    private void loadData(boolean tag) {
        isMore = tag;
        previousStart = start;
        if (!tag) {
            start = 0;
        } else {
            start += 10;
        }
        myIntegralPresenter.getMyIntegral(String.valueOf(start), String.valueOf(limit));
    }

}
