/*
 * Shows one question taken from the launching intent, with its title, description and label chips,
 * and below it a paged list of answers fetched from the server. commentDynamicList drives the
 * answers: it moves the page counter mStart, requests a page sorted by mTypes, and either appends
 * to or replaces mQuestionList. When no answers are shown after a reply, the same RecyclerView
 * switches to a recommended-questions list loaded by problemSeeList, and mCircleListAdapter being
 * non-null tells load-more which list is on screen. Sort buttons, pull-to-refresh, empty or error
 * retries and event-bus notices all re-request the first answer page.
 */
package com.alribex.dawn.circle.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.circle.adapter.CircleListAdapter;
import com.alribex.dawn.circle.adapter.QuestionDetailCommentAdapter;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.circle.bean.QuestionComment;
import com.alribex.dawn.mall.widget.FlowLayout;
import com.alribex.dawn.media.VideoPlayerActivity;
import com.alribex.dawn.ui.circle.RecommendedPostActivity;
import com.alribex.dawn.utils.ClipboardUtils;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so the ButterKnife-bound onClick handles the sort, report and
 * retry views in one switch on the view id.
 */
public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.header_state_layout)
    BaseStateLayout header_state_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.tv_sort_default)
    TextView tv_sort_default;
    @BindView(R.id.tv_sort_new)
    TextView tv_sort_new;
    @BindView(R.id.tv_empty_comment)
    TextView tv_empty_comment;
    @BindView(R.id.flow_labs)
    FlowLayout flow_labs;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Question read from the "question" intent extra; it fills the header, feeds the report and
     * write-answer actions and is the data given to the page-level state layout. It stays null
     * when the intent has no extras.
     */
    private CircleList mQuestionDetail;
    private QuestionDetailCommentAdapter mQuestionDetailAdapter;
    /**
     * Answers gathered across pages: replaced on refresh and appended on load-more.
     * setCommentList's listeners index into this same list object.
     */
    private List<CircleList> mQuestionList;
    /**
     * Non-null only while the recommended list is the adapter on screen; the load-more handler
     * checks it to choose which request to send.
     */
    private CircleListAdapter mCircleListAdapter;
    /**
     * Recommended questions shown in place of answers when there are none.
     */
    private List<CircleList> mCircleList;

    /**
     * Sent as the "types" parameter; TYPE_HOT is chosen by tv_sort_new and TYPE_DEFAULT by
     * tv_sort_default.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_HOT = 1;

    /**
     * Page counter sent as "start"; it rises by one per load-more, not by mLimit, so the first
     * pages are sent as 0, 1, 2.
     */
    private int mStart = 0;
    /**
     * Page size sent as "limit"; an answer page shorter than this turns off further load-more.
     */
    private int mLimit = 15;
    /**
     * Set to -1 when extras exist but hold no "id", and left at 0 when the intent has no extras at
     * all.
     */
    private int mId;
    private int mTypes = TYPE_DEFAULT;

    @Override
    protected int contentView() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void initView() {
        // The page itself is marked loaded at once, so the question header shows while answers
        // load inside header_state_layout.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("问答详情");
        // The negative text becomes the write-answer action, with its icon drawn on the left.
        mNavigationView.setNegativeText("写回答").setCompoundDrawablesWithIntrinsicBounds(R.drawable.question_detail_write_answer, 0, 0, 0);
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guarded because mQuestionDetail is null when the intent carried no extras.
                if (mQuestionDetail != null) {
                    RecommendedPostActivity.start(QuestionDetailActivity.this, RecommendedPostActivity.TYPE_QUESTION, mQuestionDetail.id, mQuestionDetail.title);
                }
            }
        });
        header_state_layout.setTopMargin(R.dimen.pt_180);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: extras must be read first, because setQuestionDetail reads
        // mQuestionDetail and the first request sends mId.
        getIntentExtras();
        setQuestionDetail(mQuestionDetail);
        commentDynamicList(true);
    }

    @Override
    protected void initListener() {
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more follows the list on screen: the recommended list while its adapter
                // exists, otherwise the next answer page.
                if (mCircleListAdapter != null) {
                    problemSeeList(false);
                } else {
                    commentDynamicList(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always reloads answer page 0, which can swap the recycler from the
                // recommended list back to answers.
                commentDynamicList(true);
            }
        });

        // Retry taps on the header's empty or error views restart from the first answer page.
        header_state_layout.setOnStateEmptyListener(new BaseStateLayout.OnStateEmptyListener() {
            @Override
            public void onStateEmpty() {
                commentDynamicList(true);
            }
        });

        header_state_layout.setOnStateErrorListener(new BaseStateLayout.OnStateErrorListener() {
            @Override
            public void onStateError() {
                commentDynamicList(true);
            }
        });
    }

    @Override
    @OnClick({R.id.tv_sort_new, R.id.tv_sort_default, R.id.tv_report, R.id.tv_empty_comment})
    public void onClick(View v) {
        // Each sort case swaps the highlight colour and bold face between the two sort labels,
        // stores the new mTypes and reloads page 0 in that order.
        switch (v.getId()) {
            case R.id.tv_sort_new:
                tv_sort_default.setTextColor(ContextCompat.getColor(this, R.color.c797878));
                tv_sort_new.setTextColor(ContextCompat.getColor(this, R.color.c3f3f40));
                tv_sort_default.getPaint().setTypeface(Typeface.DEFAULT);
                tv_sort_new.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                mTypes = TYPE_HOT;
                commentDynamicList(true);
                break;
            case R.id.tv_sort_default:
                tv_sort_default.setTextColor(ContextCompat.getColor(this, R.color.c3f3f40));
                tv_sort_new.setTextColor(ContextCompat.getColor(this, R.color.c797878));
                tv_sort_default.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tv_sort_new.getPaint().setTypeface(Typeface.DEFAULT);
                mTypes = TYPE_DEFAULT;
                commentDynamicList(true);
                break;
            case R.id.tv_report:
                // The whole question object is passed on to the report screen.
                NavigationUtils.circleReport(this, CircleReportActivity.REPORT_QUESTION, mQuestionDetail);
                break;
            // The empty-answers hint doubles as a retry button.
            case R.id.tv_empty_comment:
                commentDynamicList(true);
                break;
        }
    }

    @Override
    public void onEventBus(BaseEventBus eventBus) {
        super.onEventBus(eventBus);
        // Answers written, likes and collections made on other screens all reload answer page 0 so
        // counts and new answers appear here; both branches do the same.
        switch (eventBus.code) {
            case EventbusConstant.ADD_ANSWER_TO_QUESTION:
            case EventbusConstant.CLICK_ZAN_FROM_DYNAMIC_DETAIL:
                commentDynamicList(true);
                break;
            case EventbusConstant.COLLECTION_ADD_FROM_DYNAMIC_DETAIL:
                commentDynamicList(true);
                break;
        }
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        // Both values are read only when a bundle is present; otherwise the defaults stay in
        // place.
        if (intent.getExtras() != null) {
            mId = intent.getIntExtra("id", -1);
            mQuestionDetail = (CircleList) intent.getSerializableExtra("question");
        }
    }

    @OnLongClick({R.id.tv_content})
    public boolean onLongClick(View v) {
        // A long press copies the description text to the clipboard; returning true consumes the
        // long press.
        if (v.getId() == R.id.tv_content) {
            showToast("复制成功");
            ClipboardUtils.copyText(tv_content.getText().toString());
        }
        return true;
    }


    private void setQuestionDetail(CircleList circleList) {
        tv_title.setText(circleList.title);
        tv_content.setText(circleList.desc);
        // The description view is hidden when the text is null or empty, so no blank line is left.
        tv_content.setVisibility(TextUtils.isEmpty(circleList.desc) ? View.GONE : View.VISIBLE);
        setFlowLabs(circleList.lid_title);
    }

    /**
     * Rebuilds the label chips from scratch; removeAllViews first keeps repeated calls from adding
     * duplicates. All chips share one layoutParams instance.
     */
    private void setFlowLabs(List<String> labs) {
        flow_labs.removeAllViews();
        // Both spacings come from pt dimensions turned into pixels by AdaptScreenUtils.pt2Px.
        int margin = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_26));
        int textMargin = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_8));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        // Vertical margins are twice textMargin; chip padding is twice textMargin across and one
        // textMargin up and down.
        layoutParams.topMargin = textMargin + textMargin;
        layoutParams.bottomMargin = textMargin + textMargin;

        for (int i = 0; i < labs.size(); i++) {
            TextView textView = new TextView(this);
            textView.setText(labs.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(textMargin * 2, textMargin, textMargin * 2, textMargin);
            // Text size is given in points (COMPLEX_UNIT_PT), not sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 26);
            textView.setTextColor(ContextCompat.getColor(this, R.color.c32a57c));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_solid_ce6f9f1));
            textView.setLayoutParams(layoutParams);
            flow_labs.addView(textView);
        }
    }


    /**
     * Loads one page of answers; refreshing=true restarts at page 0 and replaces the list, false
     * fetches mStart+1 and appends.
     */
    private void commentDynamicList(final boolean refreshing) {
        // Kept so a failed request can restore the counter. Example: on page 2 a load-more sends
        // 3; if it fails mStart goes back to 2 and the next load-more asks for 3 again.
        final int previousStart = mStart;
        if (refreshing) {
            mStart = 0;
        } else {
            mStart++;
        }

        // The loading view shows only when no answers are on screen, so a refresh over an existing
        // list does not blank it.
        if (mQuestionList == null || mQuestionList.size() == 0) {
            header_state_layout.setStateLayout(StateLayout.STATE_LOADING);
        }

        final Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mId));
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        params.put("types", String.valueOf(mTypes));
        addDisposable(BaseRetrofit.dawn().problemAnswerList(params).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<QuestionComment>() {
                    @Override
                    public void onSuccess(QuestionComment comment, String message) {
                        //评论列表
                        if (mQuestionList != null && !refreshing) {
                            // Load-more appends to the answers already held; a refresh, or the
                            // first reply, takes the new list as it is.
                            mQuestionList.addAll(comment.list);
                        } else {
                            mQuestionList = comment.list;
                        }
                        // The page-level layout gets no error and the question as its data.
                        mStateLayout.setStateLayout(null, mQuestionDetail);
                        // The label shows no number when the count is 0.
                        tv_comment_count.setText("回答 " + (comment.num == 0 ? "" : String.valueOf(comment.num)));

                        // A load-more that adds to existing answers keeps the list non-empty, so
                        // this branch is reached only when the list is still empty after the
                        // reply.
                        if (mQuestionList == null || mQuestionList.size() == 0) {
                            // No answers yet: show recommended questions instead
                            mCircleListAdapter = null;
                            // The recommended request finishes the refresh and load-more states
                            // itself on success or failure.
                            problemSeeList(true);
                            tv_empty_comment.setVisibility(View.VISIBLE);
                        } else {
                            // The answers adapter and layout manager are rebuilt only when
                            // another adapter is on screen, which replaces the recommended list
                            // if it was showing and hands load-more back to the answer pages.
                            if (recycler_view.getAdapter() != mQuestionDetailAdapter) mQuestionDetailAdapter = null;
                            mCircleListAdapter = null;
                            setCommentList(mQuestionList);
                            header_state_layout.setStateLayout(null, mQuestionList);
                            tv_empty_comment.setVisibility(View.GONE);

                            smart_refresh.finishRefresh();
                            smart_refresh.finishLoadMore();
                            // A short page ends paging; for example 9 answers against a limit of
                            // 15 stops further load-more.
                            if (comment.list.size() < mLimit)
                                smart_refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // mStart goes back to its value before the call, which matches the
                        // answers still shown.
                        mStart = previousStart;
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        // Both layouts get the error; the header one also gets the current
                        // answers, which may still be on screen.
                        mStateLayout.setStateLayout(t, mQuestionDetail);
                        header_state_layout.setStateLayout(t, mQuestionList);
                    }
                }));
    }

    /**
     * The first call, or a call after the adapter was dropped, builds the adapter and layout
     * manager; later calls only swap the data. Listeners are set again on each call so they
     * capture the list passed in.
     */
    private void setCommentList(List<CircleList> circleList) {
        if (mQuestionDetailAdapter == null) {
            mQuestionDetailAdapter = new QuestionDetailCommentAdapter(circleList);
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            recycler_view.setAdapter(mQuestionDetailAdapter);
        } else {
            mQuestionDetailAdapter.setNewData(circleList);
        }
        mQuestionDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening an answer needs the question title, so nothing happens while
                // mQuestionDetail is null.
                if (mQuestionDetail != null) {
                    CircleList commentOfDetail = circleList.get(position);
                    NavigationUtils.dynamicDetail(QuestionDetailActivity.this, mQuestionDetail.title, commentOfDetail.id, circleList.get(position));
                }
            }
        });
        mQuestionDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child taps open the author's page, play the video, or preview the images
                // starting at the first, second or third picture depending on which cover was
                // tapped.
                CircleList circleItem = circleList.get(position);
                List<String> imgs_arr = circleItem.imgs_arr;
                switch (view.getId()) {
                    case R.id.iv_profile:
                        NavigationUtils.personalPage(QuestionDetailActivity.this, String.valueOf(circleItem.user_id));
                        break;
                    case R.id.fl_video:
                        VideoPlayerActivity.start(QuestionDetailActivity.this, "http://media.example/" + circleItem.video, "http://media.example/" + circleItem.cover);
                        break;
                    case R.id.iv_cover:
                    case R.id.iv_cover1:
                        NavigationUtils.previewLarge(QuestionDetailActivity.this, imgs_arr.toArray(new String[0]), imgs_arr.get(0));
                        break;
                    case R.id.iv_cover2:
                        NavigationUtils.previewLarge(QuestionDetailActivity.this, imgs_arr.toArray(new String[0]), imgs_arr.get(1));
                        break;
                    case R.id.iv_cover3:
                        NavigationUtils.previewLarge(QuestionDetailActivity.this, imgs_arr.toArray(new String[0]), imgs_arr.get(2));
                        break;
                }

            }
        });
    }


    /**
     * Fetches recommended questions for mId with no paging parameters; refreshing decides whether
     * results replace or extend mCircleList.
     */
    private void problemSeeList(final boolean refreshing) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mId));
        addDisposable(BaseRetrofit.dawn().topProblems(params).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<CircleList>() {
                    @Override
                    public void onSuccess(List<CircleList> circleList, String message) {
                        if (mCircleList != null && !refreshing) {
                            mCircleList.addAll(circleList);
                        } else {
                            mCircleList = circleList;
                        }
                        setCircleList(mCircleList);
                        header_state_layout.setStateLayout(null, mCircleList);

                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        // A single request makes up the whole recommended list, so load-more is
                        // turned off after each reply.
                        smart_refresh.finishLoadMoreWithNoMoreData();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (!refreshing) mStart--;
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        smart_refresh.finishLoadMoreWithNoMoreData();
                        // The header state gets the error with whatever recommended list is
                        // already held.
                        header_state_layout.setStateLayout(t, mCircleList);
                    }
                }));
    }

    /**
     * Mirrors setCommentList for the recommended list: it creates the adapter and layout manager
     * once, then swaps data and sets the listeners again.
     */
    private void setCircleList(List<CircleList> circleList) {
        if (mCircleListAdapter == null) {
            mCircleListAdapter = new CircleListAdapter(4, circleList);
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            recycler_view.setAdapter(mCircleListAdapter);
        } else {
            mCircleListAdapter.setNewData(circleList);
        }
        mCircleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleList circleItem = circleList.get(position);
                // Types "1" opens a post detail and "4" opens another question's detail; items of
                // any other type do nothing on tap.
                if (TextUtils.equals(circleItem.types, "1")) {
                    //动态详情
                    NavigationUtils.dynamicDetail(QuestionDetailActivity.this, circleItem.id, circleList.get(position));
                } else if (TextUtils.equals(circleItem.types, "4")) {
                    //问答详情
                    NavigationUtils.questionDetail(QuestionDetailActivity.this, circleItem.id, circleList.get(position));
                }
            }
        });
        mCircleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleList circleItem = circleList.get(position);
                // For posts, taps act on the item itself; its image list is turned into an array
                // by DawnUtils.listToArrayPics.
                if (TextUtils.equals(circleItem.types, "1")) {
                    //动态
                    String[] imageList = DawnUtils.listToArrayPics(circleItem.imgs_arr);
                    switch (view.getId()) {
                        case R.id.iv_profile:
                            NavigationUtils.personalPage(QuestionDetailActivity.this, String.valueOf(circleItem.user_id));
                            break;
                        case R.id.fl_video:
                            VideoPlayerActivity.start(QuestionDetailActivity.this, "http://media.example/" + circleItem.video, "http://media.example/" + circleItem.cover);
                            break;
                        case R.id.iv_cover:
                        case R.id.iv_cover1:
                            NavigationUtils.previewLarge(QuestionDetailActivity.this, imageList, imageList[0]);
                            break;
                        case R.id.iv_cover2:
                            NavigationUtils.previewLarge(QuestionDetailActivity.this, imageList, imageList[1]);
                            break;
                        case R.id.iv_cover3:
                            NavigationUtils.previewLarge(QuestionDetailActivity.this, imageList, imageList[2]);
                            break;
                    }
                } else if (TextUtils.equals(circleItem.types, "4")) {
                    //问答
                    switch (view.getId()) {
                        case R.id.iv_profile:
                            if (circleItem.list != null && circleItem.list.size() != 0) {
                                NavigationUtils.personalPage(QuestionDetailActivity.this, String.valueOf(circleItem.list.get(0).user_id));
                            }
                            break;
                        case R.id.fl_video:
                            if (circleItem.list != null && circleItem.list.size() != 0) {
                                VideoPlayerActivity.start(QuestionDetailActivity.this, "http://media.example/" + circleItem.list.get(0).video, "http://media.example/" + circleItem.list.get(0).cover);
                            }
                            break;
                        case R.id.iv_cover:
                            // Cover images come from DawnUtils.coverArray over the item's list; an
                            // empty array means no preview opens.
                            String[] imageList = DawnUtils.coverArray(circleItem.list);
                            if (imageList.length != 0) {
                                NavigationUtils.previewLarge(QuestionDetailActivity.this, imageList, imageList[0]);
                            }
                            break;
                    }
                }


            }
        });
    }


    /**
     * Returning true makes the base activity deliver events to onEventBus.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Left empty at page level; empty and error retries go through the header_state_layout
     * listeners set in initListener.
     */
    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onLoadFail(String alert) {

    }
}
