/*
 * Shows one pull-to-refresh list of the user's collected items, choosing product, news or question
 * content from the style argument. Refresh and load-more both go through collectList, which steps
 * the page counter and builds one request map; the fetch method whose style matches sends it. Its
 * callback appends to or replaces the held list, builds the adapter on the first data or swaps its
 * data afterwards, and updates the state layout and refresh view. On failure the page counter is
 * put back, so the same page is requested again.
 */
package com.alribex.dawn.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.circle.adapter.CircleListAdapter;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.home.adapter.NewsListAdapter;
import com.alribex.dawn.home.adapter.ProductListAdapter;
import com.alribex.dawn.home.bean.Homearray;
import com.alribex.dawn.mall.bean.MallBean;
import com.alribex.dawn.media.VideoPlayerActivity;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectListFragment extends BaseFragment {

    //type --- 1:收藏 2:浏览记录
    public static final int TYPE_COLLECT = 1;
    public static final int TYPE_BROWSE = 2;
    //style --- 1:视频 2:商品 3:资讯 4:问题
    public static final int STYLE_VIDEO = 1;
    public static final int STYLE_PRODUCT = 2;
    public static final int STYLE_NEWS = 3;
    public static final int STYLE_QUESTION = 4;

    /**
     * Assigned by CollectListFragment_ViewBinding from the layout's pull_to_refresh view; it
     * receives the layout manager, decorations and adapter.
     */
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    /**
     * Each style uses only one list/adapter pair. The list holds the data gathered across pages;
     * it is passed to the adapter and read by position in the click listeners.
     */
    private List<CircleList> mCircleList;
    private CircleListAdapter mCircleListAdapter;

    private List<MallBean.Product> mProductList;
    private ProductListAdapter mProductAdapter;

    private List<Homearray.NewsListBean> mNewsList;
    private NewsListAdapter mNewsAdapter;

    /**
     * Page index sent as start: a refresh sends 0 and each load-more adds one, so after a refresh
     * and two load-mores the request carries start=2 with limit=15.
     */
    private int mStart = 0;
    /**
     * Value of mStart before the latest step, restored by every onFailure so a failed load-more
     * retries the same page.
     */
    private int mPreviousStart = 0;
    private int mLimit = 15;
    /**
     * Never reassigned in this class, so every request sends type=1.
     */
    private int mType = TYPE_COLLECT;
    private int mStyle = STYLE_PRODUCT;

    @Override
    public int contentView() {
        return R.layout.layout_base_pull_to_refresh;
    }

    /**
     * Stores style under the "style" key that getFArguments reads; without arguments the fragment
     * keeps STYLE_PRODUCT.
     */
    public static CollectListFragment newInstance(int style) {
        CollectListFragment fragment = new CollectListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("style", style);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // Sets the success state before any data arrives; later states come from the fetch
        // callbacks.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    public void initData() {
        // Style must be read before the refresh starts, since collectList's fetch methods branch
        // on mStyle.
        getFArguments();
        pull_to_refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        // Both gestures go through collectList; the flag decides whether the page resets and
        // whether results replace or extend the list.
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                collectList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                collectList(true);
            }
        });
    }

    @Override
    public void onStateError() {
        // Retrying from the error or empty view starts a full refresh, so paging restarts at 0.
        pull_to_refresh.autoRefresh();
    }

    @Override
    public void onStateEmpty() {
        pull_to_refresh.autoRefresh();
    }

    private void getFArguments() {
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // Falls back to STYLE_PRODUCT when the key is absent.
            mStyle = mBundle.getInt("style", STYLE_PRODUCT);
        }
    }

    // ==================== Network =========================================

    /**
     * 商品、资讯、问题 收藏或浏览列表
     * isRefresh 是否刷新
     */
    private void collectList(boolean isRefresh) {
        // A refresh resets to page 0. A load-more advances the page before the request, and
        // onFailure puts it back.
        mPreviousStart = mStart;
        if (isRefresh) mStart = 0;
        else mStart++;
        // This one map is passed to all three fetch methods. Each returns at once unless mStyle
        // matches, so only one request is sent for styles 2, 3 and 4, and none for STYLE_VIDEO.
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(mType));
        map.put("style", String.valueOf(mStyle));
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(mLimit));
        collectProductList(isRefresh, map);
        collectNewsList(isRefresh, map);
        collectQuestionList(isRefresh, map);
    }

    // ==================== 商品 =============================================

    private void collectProductList(boolean isRefresh, Map<String, String> map) {
        if (mStyle != STYLE_PRODUCT) return;
        addDisposable(BaseRetrofit.dawn()
                .collectProductList(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<MallBean.Product>() {
                    @Override
                    public void onSuccess(List<MallBean.Product> response, String message) {
                        // A load-more with data already held appends the page; a refresh, or the
                        // first success, replaces the list with the response.
                        if (mProductList != null && !isRefresh) {
                            mProductList.addAll(response);
                        } else {
                            mProductList = response;
                        }
                        setProductList(mProductList);
                        // The state layout is given the accumulated list rather than this page,
                        // with no error.
                        mStateLayout.setStateLayout(null, mProductList);
                        pull_to_refresh.finishRefresh();
                        // The view receives this page's size, not the accumulated count, together
                        // with mLimit (15).
                        pull_to_refresh.setLoadMoreByPageCount(response.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Puts back the page stepped in collectList. mPreviousStart is a single
                        // field, so it holds the step from the most recent call.
                        mStart = mPreviousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        // Passes the error with the list already held, which is null if no page
                        // has loaded yet.
                        CollectListFragment.this.mStateLayout.setStateLayout(e, mProductList);
                    }
                }));
    }

    private void setProductList(List<MallBean.Product> productList) {
        // The first data builds the adapter, a two-column grid and a spacing decoration sized from
        // the pt_28 dimension converted from pixels to pt. Later calls only swap data, so the
        // decoration and layout manager are added once.
        if (mProductAdapter == null) {
            mProductAdapter = new ProductListAdapter(productList);
            GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(AdaptScreenUtils.px2Pt(getResources().getDimension(R.dimen.pt_28)), true);
            pull_to_refresh.addItemDecoration(decoration);
            pull_to_refresh.setLayoutManager(new GridLayoutManager(mActivity, 2));
            pull_to_refresh.setAdapter(mProductAdapter);
        } else {
            mProductAdapter.setNewData(productList);
        }
    }

    // =========================================资讯==============================================

    private void collectNewsList(boolean isRefresh, Map<String, String> map) {
        if (mStyle != STYLE_NEWS) return;
        addDisposable(BaseRetrofit.dawn()
                .collectNewsList(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<Homearray.NewsListBean>() {
                    @Override
                    public void onSuccess(List<Homearray.NewsListBean> response, String message) {
                        if (mNewsList != null && !isRefresh) mNewsList.addAll(response);
                        else mNewsList = response;
                        setNewsList(mNewsList);
                        mStateLayout.setStateLayout(null, mNewsList);
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByPageCount(response.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mStart = mPreviousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        CollectListFragment.this.mStateLayout.setStateLayout(e, mNewsList);
                    }
                }));
    }

    private void setNewsList(List<Homearray.NewsListBean> newsList) {
        if (mNewsAdapter == null) {
            mNewsAdapter = new NewsListAdapter(newsList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(mActivity));
            pull_to_refresh.setAdapter(mNewsAdapter);
        } else mNewsAdapter.setNewData(newsList);
        // Registered again on every call, so the listener reads positions from the list just
        // passed in; after a refresh that is the new response list.
        mNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Homearray.NewsListBean newsListBean = newsList.get(position);
                // Opens the news detail page in a web view, with the item's id appended as the id
                // query parameter.
                NavigationUtils.webView(mActivity, "资讯详情", "http://api.app.example/Circle/newsSeeH5/?id=" + newsListBean.id, "");
            }
        });
    }

    // ================================ 问题 =================================================

    private void collectQuestionList(boolean isRefresh, Map<String, String> map) {
        if (mStyle != STYLE_QUESTION) return;
        addDisposable(BaseRetrofit.dawn()
                .collectionList(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<CircleList>() {
                    @Override
                    public void onSuccess(List<CircleList> response, String message) {
                        if (mCircleList != null && !isRefresh) mCircleList.addAll(response);
                        else mCircleList = response;
                        setCircleList(mCircleList);
                        mStateLayout.setStateLayout(null, mCircleList);
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByPageCount(response.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mStart = mPreviousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        CollectListFragment.this.mStateLayout.setStateLayout(e, mCircleList);
                    }
                }));
    }

    private void setCircleList(List<CircleList> circleList) {
        if (mCircleListAdapter == null) {
            mCircleListAdapter = new CircleListAdapter(4, circleList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(mActivity));
            pull_to_refresh.setAdapter(mCircleListAdapter);
        } else mCircleListAdapter.setNewData(circleList);
        // Only items whose types is "4" and whose nested list is non-empty open a detail page. It
        // uses the outer title and the first nested entry's id and object; other clicks do
        // nothing.
        mCircleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleList item = circleList.get(position);
                if (TextUtils.equals(item.types, "4") && item.list != null && item.list.size() != 0) {
                    CircleList listBean = item.list.get(0);
                    NavigationUtils.dynamicDetail(mActivity, item.title, listBean.id, listBean);
                }
            }
        });
        // Child clicks act only on items whose types is "4"; the clicked view's id picks the
        // action.
        mCircleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleList item = circleList.get(position);
                if (TextUtils.equals(item.types, "4")) {
                    switch (view.getId()) {
                        case R.id.fl_video:
                            if (item.list != null && item.list.size() != 0) {
                                // Plays the first nested entry's video, with its video and cover
                                // paths each prefixed by the media host.
                                VideoPlayerActivity.start(mActivity, "http://media.app.example/" + item.list.get(0).video, "http://media.app.example/" + item.list.get(0).cover);
                            }
                            break;
                        case R.id.iv_profile:
                            if (item.list != null && item.list.size() != 0) {
                                // Opens the poster's personal page by the first nested entry's
                                // user_id.
                                NavigationUtils.personalPage(mActivity, String.valueOf(item.list.get(0).user_id));
                            }
                            break;
                        case R.id.iv_cover:
                            // Collects cover URLs from the nested list; the preview opens on the
                            // first, and nothing happens when the array is empty.
                            String[] urls = DawnUtils.coverArray(item.list);
                            if (urls.length != 0) {
                                NavigationUtils.previewLarge(mActivity, urls, urls[0]);
                            }
                            break;
                    }
                }
            }
        });
    }
}
