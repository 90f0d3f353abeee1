/*
 * Fragment version of the paged list: the same offset steps of 10 and the same isMore mode, but
 * the first page can wait for onLazyInitView when isLazyLoad returns true. The end of data is
 * decided by comparing the result's total and current values, not by counting records. loadData()
 * builds the adapter; subclasses supply getAdapter and getListData and reply with setCommonList or
 * onDataFail.
 */
package com.alribex.dawn.ui.commonList;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.ui.commonList.bean.RefreshEntityBean;
import com.alribex.dawn.ui.commonList.bean.ResultListBean;
import com.alribex.dawn.ui.commonList.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpFragment;
import com.sellano.common_sdk.utils.HToastUtil;
import com.sellano.common_sdk.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用分页加载
 *
 */
public abstract class CommonListFragment<T, K extends BaseQuickAdapter> extends BaseMvpFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.common_rv)
    public RecyclerView commonRv;
    @BindView(R.id.common_srl)
    public SmartRefreshLayout commonSrl;
    /**
     * 通用 adapter
     */
    protected K baseQuickAdapter;
    /**
     * 列表数据 List
     */
    protected   List<T> mCommonList;
    /**
     * 刷新实体类
     */
    protected RefreshEntityBean mRefreshEntityBean;
    /**
     * Mode of the latest request; it decides how results merge, which animation finishRefresh
     * stops, and whether onDataFail rolls back the offset.
     */
    private boolean isMore;

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // In lazy mode the first page is requested here instead of in loadData(). This needs
        // loadData() to have run already, because it creates mRefreshEntityBean.
        if(isLazyLoad()) {
            loadData(false);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.common_refresh_recyclerview;
    }


    @Override
    protected void loadData() {
        initAdapter();
        // Exactly one of the two paths, this one or onLazyInitView, requests the first page,
        // depending on isLazyLoad.
        if(!isLazyLoad()) {
            loadData(false);
        }
    }

    /**
     * 刷新数据
     */
    protected void notifyDataSetChanged(){
        baseQuickAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        mRefreshEntityBean = new RefreshEntityBean();
        mCommonList = new ArrayList<>();
        commonRv.setLayoutManager(new LinearLayoutManager(mContext));
        commonSrl.setOnRefreshLoadMoreListener(this);
        if(getDividerDecoration() != null) {
            commonRv.addItemDecoration(getDividerDecoration());
        }
        baseQuickAdapter = getAdapter();
        baseQuickAdapter.setEmptyView(R.layout.empty_data_layout, commonSrl);
        baseQuickAdapter.setHeaderAndEmpty(isHeaderEmptyView());
        commonRv.setAdapter(baseQuickAdapter);
        commonSrl.setEnableAutoLoadMore(false);
    }

    /**
     * 设置分割线
     * @return DividerDecoration
     */
    protected DividerDecoration getDividerDecoration(){
        // The default divider is a 0.5dp gray line; return null to skip it.
        return new DividerDecoration(ContextCompat.getColor(mContext, R.color.colorLayoutGray), SizeUtils.dp2px(mContext,0.5f), 0, 0);
    }

    /**
     * adapter 对象
     * @return 子类传入即可
     */
    protected abstract K getAdapter();

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(false);
    }

    /**
     * 重新加载第一页
     */
    protected void refresh(){
        loadData(false);
    }

    /**
     * 页面加载数据
     * @param isMore true 加载下一页，false 从第一页重新加载
     */
    private void loadData(boolean isMore) {
        this.isMore = isMore;
        if(!isMore){
            mRefreshEntityBean.setStart(0);
        }else{
            int start  = mRefreshEntityBean.getStart();
            // start goes 0, 10, 20 across load-mores; a refresh resets it to 0.
            start += 10;
            mRefreshEntityBean.setStart(start);
        }
        getListData(mRefreshEntityBean);
    }
    /**
     * 数据请求
     * @param entityBean 实体类
     */
    protected abstract void getListData(RefreshEntityBean entityBean);



    /**
     * 暂无数据提示
     */
    public void listLoadNotData() {
        HToastUtil.showShort("暂无数据");
    }

    /**
     * 设置列表数据
     *
     * @param result 集合
     */
    public void setCommonList(ResultListBean<T> result) {
        if(!isMore) {
            // A null or empty first page shows a toast, clears the list and leaves the
            // no-more-data flag unchanged.
            if(result == null || result.getRecords().size() == 0) {
                HToastUtil.showShort("暂无数据");
                mCommonList.clear();
                finishRefresh();
            } else {
                mCommonList.clear();
                mCommonList.addAll(result.getRecords());
                // No more data once total is at most current. For example, total 3 and current 3
                // ends paging, while total 5 and current 2 allows more.
                if(result.getTotal() <= result.getCurrent()) {
                    commonSrl.setNoMoreData(true);
                } else {
                    commonSrl.setNoMoreData(false);
                }
                finishRefresh();
            }

        } else {
            // A load-more reply must be non-null, because getRecords is read without a check.
            mCommonList.addAll(result.getRecords());
            if(result.getTotal() <= result.getCurrent()) {
                commonSrl.setNoMoreData(true);
            } else {
                commonSrl.setNoMoreData(false);
            }
            commonSrl.finishLoadMore();
        }
        if(baseQuickAdapter != null) {
            baseQuickAdapter.replaceData(mCommonList);
        }
    }

    public void finishRefresh() {
        // Stops only the animation that matches the current mode: load-more when isMore is true,
        // otherwise refresh.
        if(isMore)
            commonSrl.finishLoadMore();
        else
            commonSrl.finishRefresh();
    }

    /**
     * 数据加载失败,统一处理一些公共业务
     * @param message 接口访问失败
     * */
    public void onDataFail(String message) {
        HToastUtil.showShort(message);
        if(isMore) {
            // The offset is rolled back before finishing, so a retry asks for the same page again,
            // for example 20 back to 10.
            mRefreshEntityBean.setStart(mRefreshEntityBean.getStart() - 10);
        }
        finishRefresh();
        // Reports the load-more as failed whatever the mode, after finishRefresh has stopped the
        // matching animation.
        commonSrl.finishLoadMore(false);
    }

    /**
     * 设置懒加载模式
     * @return true,懒加载，false，否
     */
    protected boolean isLazyLoad(){
        // Default false: the first page loads as soon as loadData() builds the adapter.
        return false;
    }

    /**
     * Passed to setHeaderAndEmpty; true shows a header alongside the empty view.
     */
    protected boolean isHeaderEmptyView() {
        return true;
    }
}
