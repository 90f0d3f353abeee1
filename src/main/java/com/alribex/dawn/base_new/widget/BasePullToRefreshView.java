/*
 * Wraps a SmartRefreshLayout that holds a RecyclerView inside a vertical LinearLayout, and passes
 * pull-to-refresh and load-more controls on to it. Callers register refresh listeners and set a
 * layout manager and a BaseQuickAdapter. After each page loads, they call finishRefresh or one of
 * the setLoadMoreBy methods to end the load and decide whether more data remains. The header and
 * footer helpers work through the adapter stored by setAdapter, so they have effect only after
 * that call.
 */
package com.alribex.dawn.base_new.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class BasePullToRefreshView extends LinearLayout {

    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view;
    /**
     * Set only by setAdapter. If an adapter is attached straight through getRecycler(), this stays
     * null, and the header and footer methods then return 0 or do nothing.
     */
    private BaseQuickAdapter mBaseQuickAdapter;

    static {
        // These are static fields, so the labels apply to every ClassicsFooter in the process once
        // this class is loaded. The first sets the loading text and the second the no-more-data
        // text.
        ClassicsFooter.REFRESH_FOOTER_LOADING = "加载更多";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "全部加载完毕";
    }



    public BasePullToRefreshView(Context context) {
        super(context);
        init(context);
    }

    public BasePullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BasePullToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates without a parent and looks up both children on the returned root. It then adds the
     * root so it fills this view.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        View root = LayoutInflater.from(context).inflate(R.layout.widget_base_pull_to_refresh, null);

        smart_refresh = root.findViewById(R.id.smart_refresh);

        recycler_view = root.findViewById(R.id.recycler_view);
        addView(root, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Default listener that only calls through to the base class. setOnMultiPurposeListener
        // replaces it when given a non-null listener.
        smart_refresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
                super.onHeaderStartAnimator(header, headerHeight, extendHeight);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                super.onHeaderFinish(header, success);
            }
        });

    }

    /**
     * 获取SmartRefreshLayout
     */
    public SmartRefreshLayout getSmartRefreshLayout(){
        return smart_refresh;
    }
    public void autoRefresh() {
        smart_refresh.autoRefresh();
    }

    public void setEnableRefresh(boolean isEnableRefresh) {
        smart_refresh.setEnableRefresh(isEnableRefresh);
    }

    public void setEnableLoadMore(boolean isEnableLoadMore) {
        smart_refresh.setEnableLoadMore(isEnableLoadMore);
    }

    /**
     * Null arguments are ignored, so these four setters cannot clear a listener that is already
     * set.
     */
    public void setOnMultiPurposeListener(OnMultiPurposeListener onMultiPurposeListener) {
        if (null != onMultiPurposeListener)
            smart_refresh.setOnMultiPurposeListener(onMultiPurposeListener);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        if (null != onRefreshListener)
            smart_refresh.setOnRefreshListener(onRefreshListener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        if (null != onLoadMoreListener)
            smart_refresh.setOnLoadMoreListener(onLoadMoreListener);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener onRefreshLoadMoreListener) {
        if (null != onRefreshLoadMoreListener)
            smart_refresh.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    public void finishRefresh() {
        smart_refresh.finishRefresh();
    }

    public void finishLoadmore() {
        smart_refresh.finishLoadMore();
    }

    /**
     * Compares against the adapter's data size, which excludes header and footer rows. With
     * total 20 and 20 rows, no more data is shown. Other adapter types leave the load-more state
     * unfinished.
     */
    public void setLoadMoreByTotal(int total) {
        if (recycler_view.getAdapter() instanceof BaseQuickAdapter) {
            if (((BaseQuickAdapter) recycler_view.getAdapter()).getData().size() >= total) {
                // Ends the current load first, then marks that no more data remains, so the footer
                // can show the no-more text set in the static block.
                smart_refresh.finishLoadMore();
                smart_refresh.finishLoadMoreWithNoMoreData();
            } else {
                finishLoadmore();
            }
        }
    }


    /**
     * With page_size 20, a page of 7 items is taken as the last one and load-more is closed. A
     * full page of 20 only ends the current load, which leaves further loads possible. Unlike
     * setLoadMoreByTotal, this works whatever adapter is attached.
     */
    public void setLoadMoreByPageCount(int pageCount, int page_size) {
        if (pageCount < page_size) {
            smart_refresh.finishLoadMore();
            smart_refresh.finishLoadMoreWithNoMoreData();
        } else {
            finishLoadmore();
        }
    }

    /**
     * 获取recyclerview
     */
    public RecyclerView getRecycler() {
        return recycler_view;
    }

    public RecyclerView.Adapter getAdapter() {
        return recycler_view.getAdapter();
    }

    /**
     * 设置adapter
     */
    public void setAdapter(BaseQuickAdapter baseQuickAdapter){
        // Stores the adapter for the header and footer helpers below, then attaches it to the
        // list.
        this.mBaseQuickAdapter = baseQuickAdapter;
        recycler_view.setAdapter(baseQuickAdapter);
    }


    /**
     * 设置item分割线
     */
    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration){
        recycler_view.addItemDecoration(itemDecoration);
    }


    /**
     * 获取头部view的数目
     */
    public int getHeaderLayoutCount() {
        if (mBaseQuickAdapter != null) {
            return mBaseQuickAdapter.getHeaderLayoutCount();
        }
        return 0;
    }


    /**
     * 添加头部view
     */
    public void addHeadView(View headView){
        if (mBaseQuickAdapter != null) {
            mBaseQuickAdapter.addHeaderView(headView);
        }
    }


    /**
     * 获取底部view的数目
     */
    public int getFooterLayoutCount() {
        if (mBaseQuickAdapter != null) {
            return mBaseQuickAdapter.getFooterLayoutCount();
        }
        return 0;
    }


    /**
     * 添加头部view
     *
     * @param count 添加的顺序
     */
    public void addHeadView(View headView,int count) {
        // count is passed through unchanged as the second argument of the adapter's addHeaderView.
        if (mBaseQuickAdapter != null) {
            mBaseQuickAdapter.addHeaderView(headView, count);
        }
    }

    /**
     * 添加底部view
     */
    public void addFooterView(View headView) {
        if (mBaseQuickAdapter != null) {
            mBaseQuickAdapter.addFooterView(headView);
        }
    }


    /**
     * 设置布局管理器
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager){
        recycler_view.setLayoutManager(layoutManager);
    }

    public void setRecyclerViewBackgroundColor(@ColorInt int color) {
        recycler_view.setBackgroundColor(color);
    }

}
