/*
 * Base activity for a paged list with pull-to-refresh and pull-up load-more. The loadData()
 * lifecycle hook sets up the title bar and the adapter, then requests the first page. Page offsets
 * step by 10 in mRefreshEntityBean.start. A subclass fetches data in getListData and must answer
 * with setCommonList on success or onDataFail on failure. The isMore flag remembers whether the
 * pending request was a refresh or a load-more, and that decides how results are merged and how
 * the offset is rolled back. The end of data is assumed when a page returns fewer than 10 records.
 */
package com.alribex.dawn.ui.commonList;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.ui.commonList.bean.RefreshEntityBean;
import com.alribex.dawn.ui.commonList.bean.ResultListBean;
import com.alribex.dawn.ui.commonList.decoration.DividerDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用分页加载
 *
 */
public abstract class CommonListActivity<T, K extends BaseQuickAdapter> extends BaseMvpActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.navigation)
    public BaseNavigationView navigation;
    @BindView(R.id.common_rv)
    public RecyclerView commonRv;
    @BindView(R.id.common_srl)
    public SmartRefreshLayout commonSrl;
    @BindView(R.id.fixed_header_fl)
    public FrameLayout mFixedHeaderFl;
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
     * Mode of the latest request, set by loadData(boolean) and read by setCommonList and
     * onDataFail. Only one mode is stored, so overlapping requests share it.
     */
    private boolean isMore;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }

    @Override
    protected void loadData() {
        // initAdapter must run first: it creates mRefreshEntityBean and mCommonList, which
        // loadData(false) and setCommonList then use.
        setTitleBar();
        initAdapter();
        loadData(false);
    }

    private void setTitleBar() {
        ImmersionBar.with(this).
                titleBar(navigation).
                init();
        // The title is only set when a subclass returns a non-empty name; the default "" leaves
        // the navigation view's own title alone.
        if(!TextUtils.isEmpty(getTitleName())) {
            navigation.setTitle(getTitleName());
        }
    }

    /**
     * 刷新数据
     */
    protected void notifyDataSetChanged(){
        baseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * 获取标题名称
     * @return 返回string
     */
    protected String getTitleName(){
        return "";
    }

    private void initAdapter() {
        mRefreshEntityBean = new RefreshEntityBean();
        mCommonList = new ArrayList<>();
        commonRv.setLayoutManager(new LinearLayoutManager(this));
        commonSrl.setOnRefreshLoadMoreListener(this);
        // The default returns a 10dp gray divider. A subclass can return null to skip it. The
        // method is called twice, so the instance that is added is a fresh one.
        if(getDividerDecoration() != null) {
            commonRv.addItemDecoration(getDividerDecoration());
        }
        // An optional header view goes into mFixedHeaderFl, outside the adapter, rather than into
        // the list itself.
        View view = addFixHeaderView();
        if(view != null) {
            mFixedHeaderFl.addView(view);
        }
        baseQuickAdapter = getAdapter();
        // With true, the default, a header is shown together with the empty view. The empty layout
        // is inflated with commonSrl as its parent.
        baseQuickAdapter.setHeaderAndEmpty(isHeaderEmptyView());
        baseQuickAdapter.setEmptyView(R.layout.empty_data_layout, commonSrl);
        commonRv.setAdapter(baseQuickAdapter);
        // Auto load-more is off, so the next page is only requested through onLoadMore when the
        // user pulls up.
        commonSrl.setEnableAutoLoadMore(false);
    }

    /**
     * 设置分割线
     * @return DividerDecoration
     */
    protected DividerDecoration getDividerDecoration(){
        return new DividerDecoration(ContextCompat.getColor(this, R.color.colorLayoutGray), QMUIDisplayHelper.dp2px(this,10), 0, 0);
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
    protected void loadData(boolean isMore) {
        // Offset example: a refresh sets start to 0; two load-mores then give 10 and 20. The step
        // of 10 matches the page-size test in setCommonList.
        this.isMore = isMore;
        if(!isMore){
            mRefreshEntityBean.setStart(0);
        }else{
            int start  = mRefreshEntityBean.getStart();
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
     * 设置列表数据
     *
     * @param result 集合
     */
    public void setCommonList(ResultListBean<T> result) {
        // Refresh branch: a null or empty result shows a toast and clears the list, but leaves the
        // no-more-data flag as it was.
        if(!isMore) {
            if(result == null || result.getRecords().size() == 0) {
                HToastUtil.showShort(getString(R.string.empty_no_data));
                mCommonList.clear();
                finishRefresh();
            } else {
                mCommonList.clear();
                mCommonList.addAll(result.getRecords());
                // Fewer than 10 records marks the end. For example, 7 records gives no more data,
                // while exactly 10 still allows another load-more, which may come back empty.
                if(result.getRecords().size() < 10) {
                    commonSrl.setNoMoreData(true);
                } else {
                    commonSrl.setNoMoreData(false);
                }
                finishRefresh();
            }

        } else {
            // Load-more branch: the result must be non-null here, since getRecords is read without
            // a check.
            mCommonList.addAll(result.getRecords());
            if(result.getRecords().size() < 10) {
                commonSrl.setNoMoreData(true);
            } else {
                commonSrl.setNoMoreData(false);
            }
            commonSrl.finishLoadMore();
        }
        if(baseQuickAdapter != null) {
            // The adapter is given the same mCommonList instance each time.
            baseQuickAdapter.replaceData(mCommonList);
        }
    }

    public void finishRefresh() {
        commonSrl.finishRefresh();
    }

    /**
     * 数据加载失败,统一处理一些公共业务
     * @param message 接口访问失败
     * */
    public void onDataFail(String message) {
        HToastUtil.showShort(message);
        finishRefresh();
        // Both animations are stopped and the load-more is reported as failed. After a failed
        // load-more, start is rolled back so a retry asks for the same page: 20 becomes 10, and
        // the next load-more asks for 20 again.
        commonSrl.finishLoadMore(false);
        if(isMore) {
            mRefreshEntityBean.setStart(mRefreshEntityBean.getStart() - 10);
        }
    }

    protected View getHeaderView(){
        return null;
    }

    /**
     * Passed to setHeaderAndEmpty in initAdapter; override it to hide the header while the empty
     * view shows.
     */
    protected boolean isHeaderEmptyView(){
        return true;
    }

    /**
     * Override this to return a view for mFixedHeaderFl; null adds nothing.
     */
    protected View addFixHeaderView() {
        return null;
    }

}
