/*
 * Shows recommended goods in a two-column grid, loading pages from the presenter at the base
 * class's start offset. Tapping an item, or one of its child views, opens that product's detail
 * screen by id. If a failure message exactly matches one of the two network strings, the list is
 * replaced by a retry layout. The retry reloads from offset 0 and sets netState so the next
 * recommend callback swaps the list back. Other failures are only toasted.
 */
package com.alribex.dawn.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.mvp.plan.RecommendGoodsListHandle;
import com.alribex.dawn.mvp.plan.RecommendGoodsPresenter;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.alribex.dawn.ui.commonList.CommonListActivity;
import com.alribex.dawn.ui.commonList.bean.RefreshEntityBean;
import com.alribex.dawn.ui.commonList.bean.ResultListBean;
import com.alribex.dawn.ui.commonList.decoration.DividerDecoration;
import com.alribex.dawn.ui.plan.adapter.PlanShopAdapter;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.List;

/**
 * 推荐商品
 */
public class PlanShopActivity extends CommonListActivity<MyFavoriteEntity, PlanShopAdapter> implements RecommendGoodsListHandle {

    @InjectPresenter
    RecommendGoodsPresenter recommendGoodsPresenter;
    private boolean netState = false; // 记录网络状态
    private Context mContext = this;

    public static void start(Context context) {
        Intent intent = new Intent(context, PlanShopActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleName() {
        return "推荐商品";
    }

    @Override
    protected void createView() {

    }

    /**
     * The start offset from the base class is passed straight to the presenter.
     */
    @Override
    protected void getListData(RefreshEntityBean bean) {
        recommendGoodsPresenter.recommend(bean.getStart());
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected PlanShopAdapter getAdapter() {

        PlanShopAdapter mAdapter = new PlanShopAdapter();
        // The grid layout manager is set on commonRv here, so that view must already be bound when
        // the base class asks for the adapter.
        commonRv.setLayoutManager(new GridLayoutManager(this, 2));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NavigationUtils.productDetail(PlanShopActivity.this, mAdapter.getItem(position).getId());
            }
        });

        // Child-view taps lead to the same detail screen as whole-item taps.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NavigationUtils.productDetail(PlanShopActivity.this, mAdapter.getItem(position).getId());
            }
        });

        return mAdapter;
    }

    @Override
    protected DividerDecoration getDividerDecoration() {
        return null;
    }

    @BindView(R.id.rl_no_network)
    RelativeLayout rlNoNetwork;
    @BindView(R.id.txt_retry)
    TextView txtRetry;

    @Override
    public void onLoadFail(String msg) {
        if (getString(R.string.no_network).equals(msg) || getString(R.string.check_network).equals(msg)) {
            rlNoNetwork.setVisibility(View.VISIBLE);
            commonSrl.setVisibility(View.GONE);
            // The retry listener is replaced on each network failure, and a retry always reloads
            // from offset 0.
            txtRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netState = true;
                    recommendGoodsPresenter.recommend(0);
                }
            });
            // 判断网络
        } else {
            HToastUtil.showShort(msg);
        }
    }

    @Override
    public void recommend(List<MyFavoriteEntity> list) {

        // netState is set only by the retry button, so ordinary pages leave visibility alone; it
        // is reset here after one use.
        if (netState) {
            commonSrl.setVisibility(View.VISIBLE);
            rlNoNetwork.setVisibility(View.GONE);
            netState = false;
        }

        // Wraps the reply in the ResultListBean that setCommonList takes.
        ResultListBean<MyFavoriteEntity> testResultListBean = new ResultListBean<>();
        testResultListBean.setRecords(list);
        setCommonList(testResultListBean);
    }
}
