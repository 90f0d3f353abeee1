/*
 * Shows one question passed in the launching intent (its title, the first entry's text and tag
 * chips) above a paged list area with sort tabs, pull-to-refresh and load-more. initData reads the
 * intent extras first, then fills the header and starts the comment list at page 0. Refresh, the
 * empty and error retries and both sort tabs all restart at page 0, while load-more moves mStart
 * up by one. mStart is shared paging state: commentDynamicList and problemSeeList both step it,
 * and problemSeeList restores it when a request fails. Item and child taps open full-size image
 * previews, the video player or another question's detail, depending on the view id and the item's
 * types value.
 */
package com.alribex.dawn.circle.activity;

import android.content.Intent;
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

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.circle.adapter.CircleListAdapter;
import com.alribex.dawn.circle.adapter.QuestionDetailCommentAdapter;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.mall.widget.FlowLayout;
import com.alribex.dawn.media.VideoPlayerActivity;
import com.alribex.dawn.ui.circle.RecommendedPostActivity;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.flow_labs)
    FlowLayout flow_labs;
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
    @BindView(R.id.header_state_layout)
    BaseStateLayout header_state_layout;
    @BindView(R.id.tv_empty_comment)
    TextView tv_empty_comment;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    /**
     * Page index sent as "start": 0 after a refresh and one more for each load-more, so three
     * load-mores after a refresh make it 3.
     */
    private int mStart = 0;
    /**
     * Page size; a reply shorter than this tells problemSeeList there is nothing more to load.
     */
    private int mLimit = 15;
    /**
     * Switched by the sort tabs in onClick, and each switch restarts the list at page 0.
     */
    private int mTypes = TYPE_DEFAULT;   // 排序0时间排序  1热度排序
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_HOT = 1;

    /**
     * Read from the "id" extra: -1 when extras exist but lack it, and 0 when the intent has no
     * extras at all.
     */
    private int mId;
    /**
     * Question object from the "question" extra; it stays null when no extras were passed, and the
     * write-answer action then does nothing.
     */
    private CircleList mQuestionDetail;
    /**
     * Pages gathered by problemSeeList: replaced on refresh or first load, appended on load-more.
     */
    private List<CircleList> mCircleList;
    private CircleListAdapter mCircleListAdapter;
    /**
     * Only its emptiness is checked here, to decide whether commentDynamicList shows the loading
     * state.
     */
    private List<CircleList> mQuestionList;// 问答问题列表
    /**
     * Created by the first setCommentList call and reused afterwards.
     */
    private QuestionDetailCommentAdapter mQuestionDetailAdapter;// 问答评论列表

    @Override
    protected int contentView() {
        return R.layout.activity_test;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // The page shows at once because the question comes from the intent; only the comment area
        // below has its own loading, empty and error states.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        mNavigationView.setTitle("问答详情");
        mNavigationView.setNegativeText("写回答")
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.question_detail_write_answer,0,0,0);
        // Opens the post screen in question mode with this question's id and title; a tap before a
        // question is known does nothing.
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQuestionDetail != null) {
                    // 写问答
                    RecommendedPostActivity.start(TestActivity.this,RecommendedPostActivity.TYPE_QUESTION,mQuestionDetail.id, mQuestionDetail.title);
                }
            }
        });
        // The top margin is passed as a dimension resource id, not as a pixel value.
        header_state_layout.setTopMargin(R.dimen.pt_180);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run first, because setQuestionDetail reads mQuestionDetail and this call assigns
        // it.
        getIntentExtras();// 初始化对象
        // 显示问答详情
        setQuestionDetail(mQuestionDetail);
        // 并获取评论列表
        commentDynamicList(true);
    }



    @Override
    protected void initListener() {
        // Both gestures reuse commentDynamicList: refresh restarts at page 0 and load-more moves
        // to the next page.
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                commentDynamicList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                commentDynamicList(true);
            }
        });
        // Tapping the comment area's empty or error view retries from page 0.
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

    @OnClick({R.id.tv_empty_comment, R.id.tv_sort_default, R.id.tv_sort_new})
    public void onClick(View v) {
        // Every handled id restarts at page 0. A sort tab first swaps the highlight colours, so
        // c3f3f40 marks the active tab and c797878 the other.
        switch (v.getId()) {
            case R.id.tv_empty_comment:// 还没有评论快来写评论
                // 请求数据
                commentDynamicList(true);
                break;
            case R.id.tv_sort_default:// 默认时间排序
                tv_sort_default.setTextColor(ContextCompat.getColor(this, R.color.c3f3f40));
                tv_sort_new.setTextColor(ContextCompat.getColor(this, R.color.c797878));
                mTypes = TYPE_DEFAULT;// 0为默认排序
                // 请求数据
                commentDynamicList(true);
                break;
            case R.id.tv_sort_new:// 热度排序
                tv_sort_default.setTextColor(ContextCompat.getColor(this, R.color.c797878));
                tv_sort_new.setTextColor(ContextCompat.getColor(this, R.color.c3f3f40));
                mTypes = TYPE_HOT;// 1为热度排序
                // 请求数据
                commentDynamicList(true);
                break;

        }
    }

    @Override
    public void onEventBus(BaseEventBus baseEventBus) {
        // Every event goes to the base handler first.
        super.onEventBus(baseEventBus);
        int code = baseEventBus.code;
    }

    /**
     * 获取Intent传值
     */
    private void getIntentExtras() {
        Intent intent = getIntent();
        // Both reads sit behind this check, so an intent with no extras leaves the field defaults
        // in place.
        if (intent.getExtras() != null) {
            mId = intent.getIntExtra("id", -1);
            // The extra must have been put as a Serializable CircleList; any other type makes this
            // cast throw ClassCastException.
            mQuestionDetail = (CircleList) intent.getSerializableExtra("question");
        }
    }

    /**
     * 问答信息
     *
     * @param mQuestionDetail 问答详情
     */
    private void setQuestionDetail(CircleList mQuestionDetail) {
        // Content comes only from the first entry of list; a missing or empty list shows an empty
        // string instead of failing.
        tv_title.setText(mQuestionDetail.title);
        tv_content.setText(mQuestionDetail.list == null || mQuestionDetail.list.size() == 0
                        ? ""
                        : mQuestionDetail.list.get(0).content);
        setFlowLabs(mQuestionDetail.lid_title);
    }

    /**
     * Flow 标签展示
     *
     * @param lids 标签名称
     */
    private void setFlowLabs(List<String> lids) {
        // Old chips are removed first, so calling this again replaces the tags rather than adding
        // to them; an empty list leaves the flow empty.
        flow_labs.removeAllViews();
        // pt_26 and pt_8 are read as dimensions and converted with AdaptScreenUtils.pt2Px. The
        // first becomes each chip's right margin and the second the base unit for padding and
        // vertical margins.
        int measureSize = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_26));
        int margin = AdaptScreenUtils.pt2Px(getResources().getDimension(R.dimen.pt_8));
        // One params object is shared by every chip, so changing it later alters all chips at
        // once.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = measureSize;
        // Vertical margins and horizontal padding are twice the base unit. With a margin of 8 px,
        // each chip gets 16 px above and below and padding of 16, 8, 16, 8 (left, top, right,
        // bottom).
        layoutParams.bottomMargin = layoutParams.topMargin = margin + margin;
        for (int i=0; i<lids.size(); i++) {
            TextView flowTextItem = new TextView(this);
            flowTextItem.setText(lids.get(i));
            flowTextItem.setGravity(Gravity.CENTER);
            flowTextItem.setPadding(
                    margin+margin,
                    margin,
                    margin+margin,
                    margin
            );
            // Text size is fixed at 26 in points, separate from the pixel sizes above.
            flowTextItem.setTextSize(TypedValue.COMPLEX_UNIT_PT, 26.0F);
            flowTextItem.setTextColor(ContextCompat.getColor(this, R.color.c32a57c));
            flowTextItem.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_circle_solid_ce6f9f1));
            flowTextItem.setLayoutParams(layoutParams);
            flow_labs.addView(flowTextItem);
        }
    }

    /**
     * 评论动态列表
     *
     * @param refresh true-刷新  false-加载更多
     */
    private void commentDynamicList(boolean refresh) {
        // Refresh resets the page to 0 and load-more steps it forward, for example from 0 to 1.
        if (refresh) {
            mStart = 0;
        }else {
            mStart ++;
        }
        // The loading state covers the comment area only while there is nothing to show, so a
        // refresh over existing items keeps them visible.
        if (mQuestionList == null || mQuestionList.size() == 0) {
            header_state_layout.setStateLayout(StateLayout.STATE_LOADING);
        }
    }

    /**
     * 设置评论列表
     *
     * @param commentList 评论列表
     */
    private void setCommentList(List<CircleList> commentList) {
        // The first call sets up the layout manager and adapter; later calls only swap the data.
        if (mQuestionDetailAdapter == null) {
            // 展示列表
            mQuestionDetailAdapter = new QuestionDetailCommentAdapter(commentList);
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            recycler_view.setAdapter(mQuestionDetailAdapter);
        }else {
            mQuestionDetailAdapter.setNewData(commentList);
        }
        // The listener is set again on every call and captures this call's commentList, so
        // position indexes the list passed most recently.
        mQuestionDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleList circleListList = commentList.get(position);
                List<String> imagesCovers = circleListList.imgs_arr;
                switch (view.getId()) {
                    // Both first-cover ids open the preview at image 0, and iv_cover2 and
                    // iv_cover3 open at images 1 and 2. The full image list is passed each time,
                    // so imgs_arr needs at least as many entries as the tapped index.
                    case R.id.iv_cover:// 评论图片
                    case R.id.iv_cover1:
                        NavigationUtils.previewLarge(
                                TestActivity.this,
                                imagesCovers.toArray(new String[]{}),// 全部图片
                                imagesCovers.get(0)// 当前位置图片
                        );
                        break;
                    case R.id.iv_cover2:// 评论图片
                        NavigationUtils.previewLarge(
                                TestActivity.this,
                                imagesCovers.toArray(new String[]{}),// 全部图片
                                imagesCovers.get(1)// 当前位置图片
                        );
                        break;
                    case R.id.iv_cover3:// 评论图片
                        NavigationUtils.previewLarge(
                                TestActivity.this,
                                imagesCovers.toArray(new String[]{}),// 全部图片
                                imagesCovers.get(2)// 当前位置图片
                        );
                        break;
                    case R.id.fl_video:// 评论视频
                        // Video and cover are stored as relative paths and are joined to the fixed
                        // media host prefix before playback.
                        String videoUrl = "http://media-bucket.example/" + circleListList.video;// 视频地址
                        String videoCover = "http://media-bucket.example/" + circleListList.cover;// 视频封面
                        // 评论视频
                        VideoPlayerActivity.start(TestActivity.this, videoUrl, videoCover);
                        break;
                }
            }
        });
    }

    /**
     * 问答预览列表
     *
     * @param refresh            true-刷新  false-加载更多
     */
    private void problemSeeList(boolean refresh) {
        // Kept so a failed request can restore the page: a load-more from page 2 asks for page 3,
        // and on failure mStart returns to 2.
        final int previousStart = mStart;
        if (refresh) {
            mStart = 0;
        }else {
            mStart ++;
        }
        // Sends the page index, the page size 15 and a fixed types value of 0, all as strings.
        Map<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        params.put("types", String.valueOf(0));
        addDisposable(BaseRetrofit.dawn().problemSeeList(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<CircleList>() {
                    @Override
                    public void onSuccess(List<CircleList> data, String message) {
                        // A null list or a refresh replaces the list with this page; otherwise the
                        // page is appended, so 15 items plus a page of 9 give 24.
                        if (mCircleList == null || refresh) {
                            mCircleList = data;// 刷新列表
                        }else {
                            mCircleList.addAll(data);// 加载更多
                        }
                        setCircleList(mCircleList);
                        header_state_layout.setStateLayout(null, mCircleList);
                        // Both finish calls run because either a refresh or a load-more may be in
                        // progress.
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        // A short page is the last one: with a limit of 15, a reply of 9 items
                        // switches off further load-more.
                        if (data.size() < mLimit) {
                            smart_refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed request puts the page back, so the next attempt asks for the
                        // same page again and matches the pages still shown.
                        mStart = previousStart;
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        header_state_layout.setStateLayout(t, mCircleList);
                    }
                })
        );
    }

    /**
     * 设置问答列表
     *
     * @param circleListLists 问答列表
     */
    private void setCircleList(List<CircleList> circleListLists) {
        // The first call sets the layout manager; later calls replace the adapter's data with the
        // given list.
        if (mCircleListAdapter == null) {
            // 展示列表
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            recycler_view.setAdapter(mCircleListAdapter);
        }else {
            mCircleListAdapter.setNewData(circleListLists);
        }
        // Item taps: types "4" opens that question's detail with its id and object, and types "1"
        // does nothing.
        mCircleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleList circleList = circleListLists.get(position);
                if (TextUtils.equals(circleList.types, "1")) {

                } else if (TextUtils.equals(circleList.types, "4")) {
                    // 跳转问答详情
                    NavigationUtils.questionDetail(TestActivity.this, circleList.id, circleList);
                }
            }
        });
        // Child taps also capture this call's list, so position indexes the data passed most
        // recently.
        mCircleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CircleList circleList = circleListLists.get(position);
                // For types "1", the preview array comes from imgs_arr through
                // DawnUtils.listToArrayPics. iv_cover and iv_cover1 open at image 0, iv_cover2 at
                // 1 and iv_cover3 at 2.
                if (TextUtils.equals(circleList.types, "1")) {
                    // 动态预览包含图片
                    String[] dynamicPreview = DawnUtils.listToArrayPics(circleList.imgs_arr);
                    switch (view.getId()) {
                        case R.id.iv_cover:// 动态图片预览
                        case R.id.iv_cover1:// 动态图片预览
                            NavigationUtils.previewLarge(TestActivity.this, dynamicPreview, dynamicPreview[0]);
                            break;
                        case R.id.iv_cover2:// 动态图片预览
                            NavigationUtils.previewLarge(TestActivity.this, dynamicPreview, dynamicPreview[1]);
                            break;
                        case R.id.iv_cover3:// 动态图片预览
                            NavigationUtils.previewLarge(TestActivity.this, dynamicPreview, dynamicPreview[2]);
                            break;
                        case R.id.fl_video:// 动态视频预览
                            // The same host prefix is joined to the relative video and cover
                            // paths.
                            String videoUrl = "http://media-bucket.example/" + circleList.video;// video 地址全路径  需拼接OSS服务器地址
                            String videoCover = "http://media-bucket.example/" + circleList.cover;// video 封面地址全路径  需拼接OSS服务器地址
                            VideoPlayerActivity.start(TestActivity.this, videoUrl, videoCover);
                            break;
                    }
                } else if (TextUtils.equals(circleList.types, "4")) {

                    // Only fl_video and iv_cover respond for types "4"; other child ids fall
                    // through with no action.
                    switch (view.getId()) {
                        case R.id.fl_video:// 问答视频预览
                            // Nothing plays when the item has no entries in list; otherwise the
                            // first entry's video and cover are used.
                            if (circleList.list == null || circleList.list.size() == 0)
                                return;
                            String videoUrl = "http://media-bucket.example/" + circleList.list.get(0).video;// 视频地址
                            String videoCover = "http://media-bucket.example/" + circleList.list.get(0).cover;// 视频封面
                            // 问答视频预览
                            VideoPlayerActivity.start(TestActivity.this, videoUrl, videoCover);
                            break;
                        case R.id.iv_cover:// 问答图片预览
                            // Covers are gathered by DawnUtils.coverArray, and an empty result
                            // skips the preview instead of indexing element 0.
                            String[] videoPreview = DawnUtils.coverArray(circleList.list);
                            if (videoPreview.length == 0) return;
                            NavigationUtils.previewLarge(TestActivity.this, videoPreview, videoPreview[0]);
                            break;
                    }
                }
            }
        });
    }

    /**
     * The base-class state callbacks are left empty; retries for the comment area go through the
     * header_state_layout listeners set in initListener.
     */
    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String msg) {

    }

    /**
     * 乘法
     */
    public static double mul(double multiplicand, double multiplier) {
        BigDecimal decimalMultiplicand = new BigDecimal(Double.toString(multiplicand));
        BigDecimal decimalMultiplier = new BigDecimal(Double.toString(multiplier));
        return decimalMultiplicand.multiply(decimalMultiplier).doubleValue();
    }
}
