/*
 * Shows a paged, pull-to-refresh list of courses for one course type, which is passed in through
 * the fragment arguments. A refresh, including the one started from the error or empty state,
 * requests the first page again, and a load-more requests the next page. Each result either
 * replaces or extends myCoursesList, and that list is then handed to the adapter and to the state
 * layout. The page cursor mStart is moved before each request and moved back when a load-more
 * fails.
 */
package com.alribex.dawn.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseFragment;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mine.adapter.MyCoursesAdapter;
import com.alribex.dawn.mine.bean.MyCourses;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCoursesFragment extends BaseFragment {
    public static final int COURSE_JOIN = 1;//我参加的课程
    public static final int COURSE_COST = 2;//我消费的课程

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    private MyCoursesAdapter mMyCoursesAdapter;
    private List<MyCourses> myCoursesList;

    /**
     * Page cursor that steps by one per load-more rather than by mLimit, so the start values sent
     * are 0, 1, 2 and so on, with limit 15 each time.
     */
    private int mStart = 0;
    private int mLimit = 15;
    /**
     * Sent as the "type" parameter. It becomes -1 when the arguments lack the key and stays 0 when
     * there are no arguments.
     */
    private int mType;

    public static MyCoursesFragment newInstance(int type) {
        MyCoursesFragment fragment = new MyCoursesFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int contentView() {
        return R.layout.fragment_my_courses;
    }

    @Override
    public void initView() {
        mStateLayout.setTopMargin(R.dimen.pt_400);
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    public void initData() {
        // The arguments are read first so that mType is set before the refresh builds its request.
        getFArguments();
        pull_to_refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                myCourse(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                myCourse(true);
            }
        });
    }

    @Override
    public void onStateError() {
        // The error state and the empty state both retry with a full refresh from the first page.
        pull_to_refresh.autoRefresh();
    }

    @Override
    public void onStateEmpty() {
        pull_to_refresh.autoRefresh();
    }

    private void getFArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type", -1);
        }
    }

    /**
     * 我的课程
     */
    private void myCourse(boolean refreshData) {
        if (refreshData) {
            mStart = 0;
        } else {
            mStart = mStart + 1;
        }

        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        params.put("type", String.valueOf(mType));

        addDisposable(BaseRetrofit.dawn().myCourse(params).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<MyCourses>() {
                    @Override
                    public void onSuccess(List<MyCourses> response, String message) {
                        // On a refresh, or when no list exists yet, the response itself becomes
                        // the list; otherwise the page is appended, so the adapter and the state
                        // layout get the whole accumulated list.
                        if (myCoursesList != null && !refreshData) {
                            myCoursesList.addAll(response);
                        } else {
                            myCoursesList = response;
                        }
                        setCourseList(myCoursesList);
                        mStateLayout.setStateLayout(null, myCoursesList);
                        pull_to_refresh.finishRefresh();
                        // The size passed here is the new page's size, not the size of the
                        // accumulated list.
                        pull_to_refresh.setLoadMoreByPageCount(response.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (!refreshData) {
                            // A failed load-more steps the cursor back, so the next load-more asks
                            // for the same page again; a failed refresh leaves it at 0.
                            mStart = mStart - 1;
                        }
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        // The error is passed with whatever list has loaded so far, which is null
                        // if nothing has loaded yet.
                        mStateLayout.setStateLayout(throwable, myCoursesList);
                    }
                }));
    }

    private void setCourseList(List<MyCourses> mList) {
        // The adapter and its linear layout manager are created on the first successful load;
        // later loads go through setNewData.
        if (mMyCoursesAdapter == null) {
            mMyCoursesAdapter = new MyCoursesAdapter(mList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(mActivity));
            pull_to_refresh.setAdapter(mMyCoursesAdapter);
        } else {
            mMyCoursesAdapter.setNewData(mList);
        }
    }

}
