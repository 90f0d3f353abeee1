/*
 * Shows meridians in a left-hand list and the acupoints of the selected meridian in a two-column
 * grid, with the selected meridian's cover image above the grid. At start it requests the meridian
 * list once, takes the first entry as the selection, then requests that meridian's acupoints and
 * loads its cover. Tapping a meridian row repeats those steps for that row. The field jingLuo
 * holds the current selection and is read when the cover is tapped to open meridian details.
 * Tapping an acupoint tile opens that acupoint's details.
 */
package com.alribex.dawn.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.home.adapter.JingLuoAdapter;
import com.alribex.dawn.home.adapter.XueWeiAdapter;
import com.alribex.dawn.home.bean.JingLuo;
import com.alribex.dawn.home.bean.XueWei;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 穴位列表
 */
public class XueWeiListActivity extends BaseActivity {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.recycler_left)
    RecyclerView recycler_left;
    @BindView(R.id.recycler_xuewei)
    RecyclerView recycler_xuewei;
    private JingLuoAdapter jingLuoAdapter;
    private XueWeiAdapter xueWeiAdapter;
    private List<JingLuo> jingLuoList;
    /**
     * Current meridian selection. It stays null until a load returns at least one meridian, and it
     * is replaced on every row tap.
     */
    private JingLuo jingLuo;

    @Override
    protected int contentView() {
        return R.layout.activity_xue_wei_list;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("穴位列表");
        // The title bar's negative icon is used here as a search button that opens the acupoint
        // search screen.
        mNavigationView.setNegativeIcon(R.drawable.circle_top_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.xueWeiSearch(XueWeiListActivity.this);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        meridianlist(true);
    }

    @OnClick({R.id.iv_cover})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cover:
                // A tap before any meridian has loaded, or after an empty result, leaves jingLuo
                // null and does nothing.
                if (jingLuo != null)
                    NavigationUtils.xueWeiDetail(this, XueWeiDetailActivity.INTENT_TYPE_JINGMAI, jingLuo.id);
                break;
        }
    }

    /**
     * Requests meridians from start 0 with limit 50 in a single page, so at most 50 rows are
     * shown. True replaces jingLuoList and false appends to it. The only call, from initData,
     * passes true.
     */
    private void meridianlist(boolean isRefresh) {

        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(0));
        params.put("limit", String.valueOf(50));

        addDisposable(BaseRetrofit.dawn().meridianlist(params).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<JingLuo>() {
            @Override
            public void onSuccess(List<JingLuo> list, String msg) {
                if (XueWeiListActivity.this.jingLuoList == null || isRefresh) {
                    XueWeiListActivity.this.jingLuoList = list;
                } else {
                    XueWeiListActivity.this.jingLuoList.addAll(list);
                }
                // An empty or null result skips the selection step, so the cover and the acupoint
                // grid keep whatever they showed before. The list and the state layout are still
                // updated below.
                if (XueWeiListActivity.this.jingLuoList == null || XueWeiListActivity.this.jingLuoList.size() == 0) {
                } else {
                    // The first meridian becomes the default selection, and its acupoints and
                    // cover are loaded as if its row had been tapped.
                    jingLuo = jingLuoList.get(0);
                    acupointList(jingLuo.id);
                    ImageLoader2.with(XueWeiListActivity.this, jingLuoList.get(0).cover, R.drawable.placeholder_portrait, R.drawable.placeholder_portrait, iv_cover);
                }

                setAucpointList(jingLuoList);
                // Passing a null error together with the list lets the state layout choose between
                // its empty and content states.
                mStateLayout.setStateLayout(null, jingLuoList);
            }

            @Override
            public void onFailure(Throwable e) {
                // The previous list, possibly null, is passed with the error so the state layout
                // can decide what to show.
                mStateLayout.setStateLayout(e, jingLuoList);
            }
        }));
    }

    /**
     * The first call creates the adapter and a vertical LinearLayoutManager. Later calls only swap
     * in the new data. The click listener is set again on each call so that it captures the list
     * passed in, and tapped positions index into that list.
     */
    private void setAucpointList(List<JingLuo> list) {
        if (jingLuoAdapter == null) {
            jingLuoAdapter = new JingLuoAdapter(0, list);
            recycler_left.setLayoutManager(new LinearLayoutManager(this));
            recycler_left.setAdapter(jingLuoAdapter);
        } else {
            jingLuoAdapter.setNewData(list);
        }
        jingLuoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap updates the selection, highlights the row, reloads the grid for that
                // meridian and swaps the cover image.
                jingLuo = list.get(position);
                jingLuoAdapter.setSelected(position);
                acupointList(list.get(position).id);
                ImageLoader2.with(XueWeiListActivity.this, list.get(position).cover, R.drawable.placeholder_portrait, R.drawable.placeholder_portrait, iv_cover);
            }
        });
    }

    /**
     * Fetches every acupoint of one meridian in a single request of up to 999 rows, so this grid
     * has no paging.
     */
    private void acupointList(int meridian) {

        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(0));
        params.put("limit", String.valueOf(999));
        params.put("id", String.valueOf(meridian));

        addDisposable(BaseRetrofit.dawn().acupointList(params).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<XueWei>() {
            @Override
            public void onSuccess(List<XueWei> list, String msg) {
                setXueWeiList(list);
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure the cover is loaded from an empty URL with the placeholder drawables,
                // and the grid is given null instead of a list.
                ImageLoader2.with(XueWeiListActivity.this, "", R.drawable.placeholder_portrait, R.drawable.placeholder_portrait, iv_cover);
                setXueWeiList(null);
            }
        }));
    }

    /**
     * The first call builds the grid: tiles sized pt2Px(168), spacing pt2Px(26) and two columns.
     * The decoration is added only here, so repeated loads do not stack extra spacing. Later calls
     * only replace the data.
     */
    private void setXueWeiList(List<XueWei> list) {
        if (xueWeiAdapter == null) {
            xueWeiAdapter = new XueWeiAdapter(AdaptScreenUtils.pt2Px(168), list);
            GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(AdaptScreenUtils.pt2Px(26), false);
            recycler_xuewei.addItemDecoration(gridSpaceItemDecoration);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            recycler_xuewei.setLayoutManager(gridLayoutManager);
            recycler_xuewei.setAdapter(xueWeiAdapter);
        } else {
            xueWeiAdapter.setNewData(list);
        }
        // Scrolls the outer NestedScrollView back to the top each time a meridian's acupoints are
        // shown.
        scrollView.scrollTo(0, 0);
        xueWeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the list captured by this call, which is the list of the
                // meridian that was selected when the grid was filled.
                NavigationUtils.xueWeiDetail(XueWeiListActivity.this, XueWeiDetailActivity.INTENT_TYPE_XUEWEI, list.get(position).id);
            }
        });
    }


    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }
}
