/*
 * Shows the comments of one goods item in a pull-to-refresh list, fetched 15 at a time for the id
 * in the "goods_id" extra. The first load, a pull to refresh and a retry from the error or empty
 * state all call goodsComment(true), which asks for page 0 and replaces the list. Load-more calls
 * goodsComment(false), which asks for the next page and appends to it. The page counter mStart and
 * the list mCommentList carry over between requests, and the adapter is built on the first success
 * and handed new data after that.
 */
package com.alribex.dawn.mall.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.mall.adapter.CommentListAdapter;
import com.alribex.dawn.mall.bean.GoodsComment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListActivity extends BaseActivity {
    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    /**
     * mStart steps by one per load-more and resets to 0 on refresh; with mLimit at 15, the third
     * request after a refresh sends start 2 and limit 15.
     */
    private int mGoodsId, mStart = 0, mLimit = 15;
    private List<GoodsComment> mCommentList;
    private CommentListAdapter mCommentListAdapter;

    @Override
    protected int contentView() {
        return R.layout.layout_base_pull_to_refresh;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("全部评价");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        goodsComment(true);
    }

    @Override
    protected void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                goodsComment(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                goodsComment(false);
            }
        });
    }

    @Override
    public void onStateError() {
        goodsComment(true);
    }

    @Override
    public void onStateEmpty() {
        goodsComment(true);
    }

    @Override
    public void onLoadFail(String msg) {

    }

    private void getIntentExtras() {
        // Falls back to -1 when the extra is missing, and the request then goes out with goods_id
        // -1.
        mGoodsId = getIntent().getIntExtra("goods_id", -1);
    }

    /**
     * The counter moves before the request is sent, so a failed request has to put it back in
     * onFailure.
     */
    private void goodsComment(boolean refresh) {
        final int previousStart = mStart;
        if (refresh) {
            mStart = 0;
        } else {
            mStart++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", String.valueOf(mGoodsId));
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(mLimit));
        addDisposable(BaseRetrofit.dawn().goodsComment(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<GoodsComment>() {
                    @Override
                    public void onSuccess(List<GoodsComment> list, String msg) {
                        // A refresh, or a first load with no list yet, replaces the list with the
                        // server's; a load-more appends, so two pages of 15 give 30 rows.
                        if (mCommentList != null && !refresh) {
                            mCommentList.addAll(list);
                        } else {
                            mCommentList = list;
                        }
                        setCommentList(mCommentList);
                        mStateLayout.setStateLayout(null, mCommentList);
                        pull_to_refresh.finishRefresh();
                        // Passes only this page's size along with the limit, e.g. 15 of 15 on a
                        // full page versus 6 of 15 on a short last page.
                        pull_to_refresh.setLoadMoreByPageCount(list.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mStart = previousStart;
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        // Passes the rows already held along with the error.
                        mStateLayout.setStateLayout(throwable, mCommentList);
                    }
                }));
    }

    /*******************************************************************************************
     * 评论列表
     *******************************************************************************************/

    private void setCommentList(List<GoodsComment> data) {
        // Only the first call creates the adapter and sets the layout manager; later calls hand
        // the whole list to setNewData.
        if (mCommentListAdapter == null) {
            mCommentListAdapter = new CommentListAdapter(data);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mCommentListAdapter);
        } else {
            mCommentListAdapter.setNewData(data);
        }
    }
}
