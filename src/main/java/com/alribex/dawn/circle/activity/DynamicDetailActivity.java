/*
 * Shows one post or one question answer with its comments, and lets the user like it, follow its
 * author, forward or collect it, report it, and write comments or replies. The intent extras
 * choose the mode, the id and an optional cached detail; initData draws that cache at once, then
 * requests fresh detail and the first comment page, and each response is drawn through
 * setDynamicDetail or setCommentList. mCircleDetail and mDynamicCommentList are shared by every
 * handler and are changed in place after each successful like, follow, collect, comment or delete,
 * so counters and labels are updated locally without a refetch. The comment box switches between
 * replying to the post and replying to one comment through isReplyDynamic and mCommentPosition,
 * which the keyboard listener, the comment list clicks, the action popup and commentDynamic all
 * read or reset.
 */
package com.alribex.dawn.circle.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.OnKeyboardListener;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseEmptySubscriber;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.circle.adapter.DynamicDetailCommentAdapter;
import com.alribex.dawn.circle.adapter.DynamicDetailPicsAdapter;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.circle.bean.CommentDynamicList;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.mall.widget.LinesTextView;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.media.VideoPlayerActivity;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.circle.AddBuddyActivity;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.dawn.utils.ClipboardUtils;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own View.OnClickListener; the OnClick binding below routes every listed view id into
 * the single onClick switch.
 */
public class DynamicDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.header_state_layout)
    BaseStateLayout header_state_layout;
    @BindView(R.id.iv_profile)
    CircleImageView iv_profile;
    @BindView(R.id.iv_video_cover)
    ImageView iv_video_cover;
    @BindView(R.id.iv_p_cover)
    ImageView iv_p_cover;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.tv_sort_time)
    TextView tv_sort_time;
    @BindView(R.id.tv_sort_hot)
    TextView tv_sort_hot;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_forward)
    TextView tv_forward;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_p_content)
    LinesTextView tv_p_content;
    @BindView(R.id.tv_p_s_content)
    TextView tv_p_s_content;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_deleted)
    TextView tv_deleted;
    @BindView(R.id.tv_forward_content)
    TextView tv_forward_content;
    @BindView(R.id.tv_liked_count)
    TextView tv_liked_count;
    @BindView(R.id.recycler_pics)
    RecyclerView recycler_pics;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.fl_header_like)
    FrameLayout fl_header_like;
    @BindView(R.id.ll_p_content)
    LinearLayout ll_p_content;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.rl_comment)
    RelativeLayout rl_comment;
    @BindView(R.id.rl_liked)
    RelativeLayout rl_liked;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.ll_question_title)
    LinearLayout ll_question_title;
    @BindView(R.id.tv_question_title)
    TextView tv_question_title;
    /**
     * Created on the first setDetailPics call and reused afterwards, so the grid span and spacing
     * chosen for the first image list stay in place; later lists only swap the data.
     */
    private DynamicDetailPicsAdapter mDynamicDetailPicsAdapter;
    /**
     * Created on the first setCommentList call and reused; later calls hand it the list again with
     * setNewData.
     */
    private DynamicDetailCommentAdapter mDynamicDetailAdapter;
    /**
     * Top-level comments now shown, null until the first page arrives. The same list object is
     * given to the adapter, appended to on load-more, prepended to by a new comment and removed
     * from on delete.
     */
    private List<CommentDynamicList> mDynamicCommentList;
    /**
     * Draft text kept while the keyboard is hidden: the box is emptied when the keyboard hides and
     * refilled from here when it shows again; reset to "" after a successful send.
     */
    private String mCommentContent;

    /**
     * 0 = 动态详情
     * 1 = 回答详情
     */
    private int mIntentType;
    /**
     * Defaults to -1 when the extra is missing; it is sent as the id of the detail, comment list,
     * like, comment, delete and collect requests.
     */
    private int mId;// 动态id 问题回答id
    /**
     * Values of mIntentType. They pick the page title, the detail endpoint, the "type" request
     * value (1 or 4), whether the forward button forwards or collects, and which report kind is
     * used.
     */
    public static final int ACTIVITY_DYNAMIC_DETAIL = 0;
    public static final int ACTIVITY_QUESTION_COMMENT = 1;
    /**
     * Starts as the detail passed in the intent, which may be null, and is replaced by each detail
     * response; handlers that can run before the first response check it for null.
     */
    private CircleList mCircleDetail;
    /**
     * One-shot flag from the intent: when set, the first non-empty comment page scrolls the page
     * to the comment header and clears it.
     */
    private boolean isLocateComment;
    /**
     * Sort orders sent as the "types" parameter of the comment list request; the two sort tabs
     * switch between them.
     */
    private static final int TYPES_DATE = 0;
    private static final int TYPES_HOT = 1;


    @Override
    protected int contentView() {
        return R.layout.activity_dynamic_detail;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    protected void setStatusBarColor(int color) {
        super.setStatusBarColor(color);
        // Turns on the bar helper's keyboard handling; the keyboard listener set in initListener
        // is attached to the same mImmersionBar.
        mImmersionBar.keyboardEnable(true).init();
    }

    @Override
    protected void initView() {
        // Sets up the empty state of the comment section only, with no image and a prompt to write
        // the first comment; the page-wide state is held by mStateLayout.
        header_state_layout.setTopMargin(R.dimen.pt_38);
        header_state_layout.setEmptyDrawable(null);
        header_state_layout.setEmptyText("暂无评论，快来发表你的评论吧～").setTextColor(ContextCompat.getColor(this, R.color.c9c9c9c));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Extras must be read first, because every later step reads mIntentType and mId.
        getIntentExtras();
        // Draws the cached detail from the intent at once; setDynamicDetail returns without change
        // when none was passed.
        setDynamicDetail(mCircleDetail);
        dynamicAnswerDetail();
        commentDynamicList(true);
    }

    @Override
    protected void initListener() {

        // Pull-down reloads both the detail and comment page 0; pull-up only asks for the next
        // comment page.
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                commentDynamicList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                dynamicAnswerDetail();
                commentDynamicList(true);
            }
        });
        mImmersionBar.setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                // Keyboard hidden: show the action buttons again, stash the draft and return the
                // box to reply-to-post mode.
                if (!isPopup) {
                    tv_forward.setVisibility(View.VISIBLE);
                    tv_zan.setVisibility(View.VISIBLE);
                    tv_comment.setVisibility(View.VISIBLE);
                    tv_send.setVisibility(View.GONE);
                    // Hiding the keyboard always drops back to replying to the post, so a comment
                    // reply must be chosen again each time; mCommentPosition is kept but is
                    // ignored while this flag is true.
                    isReplyDynamic = true;
                    mCommentContent = DynamicDetailActivity.this.et_comment.getText().toString().trim();
                    DynamicDetailActivity.this.et_comment.setText("");
                    DynamicDetailActivity.this.et_comment.setHint("写下你的评论吧～");
                } else {
                    tv_forward.setVisibility(View.GONE);
                    tv_zan.setVisibility(View.GONE);
                    tv_comment.setVisibility(View.GONE);
                    tv_send.setVisibility(View.VISIBLE);
                    // Keyboard shown: restore the stashed draft and pick a hint from the current
                    // reply target.
                    DynamicDetailActivity.this.et_comment.setText(mCommentContent);
                    // The range check guards an index that a refresh may have left beyond the end
                    // of the list; in that case the generic hint is shown.
                    if (!isReplyDynamic && mCommentPosition >= 0 && mCommentPosition < mDynamicCommentList.size()) {
                        DynamicDetailActivity.this.et_comment.setHint("回复 :" + mDynamicCommentList.get(mCommentPosition).nickname);
                    } else {
                        DynamicDetailActivity.this.et_comment.setHint("写下你的评论吧～");
                    }
                }
                // Puts the cursor at the end; the trimmed length matches the text because the
                // stashed draft was itself trimmed.
                DynamicDetailActivity.this.et_comment.setSelection(DynamicDetailActivity.this.et_comment.getText().toString().trim().length());
            }
        }).init();

        // Empty and error taps on the comment section only retry comment page 0, not the detail.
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

    /**
     * Page-wide retry reloads the detail and comment page 0 together.
     */
    @Override
    public void onStateError() {
        dynamicAnswerDetail();
        commentDynamicList(true);
    }

    @Override
    public void onStateEmpty() {
        dynamicAnswerDetail();
        commentDynamicList(true);
    }

    @OnClick({R.id.tv_send, R.id.tv_follow, R.id.tv_forward, R.id.iv_profile, R.id.tv_comment, R.id.tv_report, R.id.tv_sort_time, R.id.tv_sort_hot, R.id.rl_liked, R.id.fl_video, R.id.tv_zan})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Each sort tab highlights itself in bold, greys the other, stores its sort order and
            // reloads from page 0 so the old order is replaced, not appended to.
            case R.id.tv_sort_time:
                tv_sort_time.setTextColor(ContextCompat.getColor(this, R.color.c3f3f40));
                tv_sort_hot.setTextColor(ContextCompat.getColor(this, R.color.c797878));
                tv_sort_time.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tv_sort_hot.getPaint().setTypeface(Typeface.DEFAULT);
                mTypes = TYPES_DATE;
                commentDynamicList(true);
                break;
            case R.id.tv_sort_hot:
                tv_sort_time.setTextColor(ContextCompat.getColor(this, R.color.c797878));
                tv_sort_hot.setTextColor(ContextCompat.getColor(this, R.color.c3f3f40));
                tv_sort_time.getPaint().setTypeface(Typeface.DEFAULT);
                tv_sort_hot.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                mTypes = TYPES_HOT;
                commentDynamicList(true);
                break;
            case R.id.iv_profile:
                if (mCircleDetail != null)
                    NavigationUtils.personalPage(this, String.valueOf(mCircleDetail.user_id));
                break;
            case R.id.tv_zan:
                // Passing the post with no comment and position -1 makes zanDynamic like or unlike
                // the post itself; with a null detail the request is still sent and the success
                // handler changes nothing.
                zanDynamic(mCircleDetail, null, -1);
                break;
            case R.id.tv_forward:
                // Post mode opens forwarding; answer mode toggles the collection instead; any
                // other mode does nothing.
                if (mIntentType == ACTIVITY_DYNAMIC_DETAIL)
                    NavigationUtils.forwardDynamic(this, mCircleDetail);
                else if (mIntentType == ACTIVITY_QUESTION_COMMENT)
                    collectionAdd();
                break;
            case R.id.tv_send:
                commentDynamic();
                break;
            case R.id.tv_comment:
                if (mDynamicDetailAdapter != null) {
                    // Jumps the scroll view to the comment header, but only once the comment
                    // adapter exists, which is after the first comment page has loaded.
                    scroll.scrollTo(0, rl_comment.getTop());
                }
                break;
            case R.id.tv_report:
                // The report kind follows the mode: post or question answer.
                NavigationUtils.circleReport(this, mIntentType == ACTIVITY_DYNAMIC_DETAIL ? CircleReportActivity.REPORT_DYNAMIC : CircleReportActivity.REPORT_QUESTION_ANSWER, mCircleDetail);
                break;
            case R.id.tv_follow:
                // Unfollowing asks for confirmation in a popup first; following goes straight to
                // userFollow, which toggles in both cases.
                if (mCircleDetail != null)
                    if (mCircleDetail.is_follow == 1) {
                        CommonDialog dialog = new CommonDialog(this, "确定不再关注？", "");
                        dialog.setOnClickRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                userFollow();
                            }
                        });
                        new XPopup.Builder(this).asCustom(dialog).show();
                    } else {
                        userFollow();
                    }
                break;
            case R.id.rl_liked:
                // Opens the list of users who liked this item, by mId.
                AddBuddyActivity.start(this, AddBuddyActivity.TYPE_ZAN_LIST, mId);
                break;
            case R.id.fl_video:
                if (mCircleDetail != null) {
                    // When p_kind is 2, tapping the video plays the forwarded original's video.
                    // Otherwise it plays this post's own video. Each uses its own cover field.
                    if (mCircleDetail.p_kind == 2) {
                        VideoPlayerActivity.start(this, "http://media.example/" + mCircleDetail.p_video, "http://media.example/" + mCircleDetail.p_cover);
                    } else
                        VideoPlayerActivity.start(this, "http://media.example/" + mCircleDetail.video, "http://media.example/" + mCircleDetail.cover);
                }
                break;
        }
    }

    @OnLongClick({R.id.tv_content})
    public boolean onLongClick(View v) {
        int id = v.getId();
        switch (id) {
            // Copies the post text; returning true marks the long press as handled.
            case R.id.tv_content:
                showToast("复制成功");
                ClipboardUtils.copyText(tv_content.getText().toString());
                break;
        }
        return true;
    }

    @Override
    public void onEventBus(BaseEventBus event) {
        super.onEventBus(event);
        switch (event.code) {
            // Each of these three codes reloads comment page 0 and adds one to the comment count
            // shown under the header.
            case EventbusConstant.DELETE_COMMENT_FROM_CIRCLE:
            case EventbusConstant.ADD_COMMENT_TO_CIRCLE:
            case 29:
                commentDynamicList(true);
                if (mCircleDetail != null) {
                    mCircleDetail.comment += 1;
                    // With a count of 0 the label shows the word with no number after it.
                    tv_comment_count.setText("评论 " + (mCircleDetail.comment == 0 ? "" : String.valueOf(mCircleDetail.comment)));
                }
                break;
        }
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // The mode is read from the Intent with default -1; for any value other than the two
            // modes, no title is set and ll_question_title is left as the layout defines it.
            mIntentType = intent.getIntExtra("intentType", -1);
            mId = bundle.getInt("id", -1);
            isLocateComment = bundle.getBoolean("isLocateComment");
            // The cached detail is optional; a missing one stays null until the detail request
            // answers.
            mCircleDetail = (CircleList) bundle.getSerializable("dynamicDetail");
            String title = bundle.getString("title");
            if (mIntentType == ACTIVITY_DYNAMIC_DETAIL) {
                this.mNavigationView.setTitle("动态详情");
                ll_question_title.setVisibility(View.GONE);
            } else if (mIntentType == ACTIVITY_QUESTION_COMMENT) {
                this.mNavigationView.setTitle("回答详情");
                ll_question_title.setVisibility(View.VISIBLE);
                tv_question_title.setText(title);
            }
        }
    }

    /**
     * 动态详情
     */
    private void dynamicAnswerDetail() {
        // Post mode uses the post detail endpoint, answer mode the answer endpoint; any other mode
        // sends no request.
        if (mIntentType == ACTIVITY_DYNAMIC_DETAIL) {
            Map<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(mId));
            BaseSubscriber<CircleList> subscriber = BaseRetrofit.dawn().dynamicDetail(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<CircleList>() {
                @Override
                public void onSuccess(CircleList result, String msg) {
                    // Replaces the cached detail and redraws the whole header from it.
                    mCircleDetail = result;
                    setDynamicDetail(mCircleDetail);
                }

                @Override
                public void onFailure(Throwable e) {
                    // On failure the page state gets the error together with whatever detail is
                    // still held.
                    mStateLayout.setStateLayout(e, mCircleDetail);
                }
            });
            // The subscriber is registered with BaseRetrofit under this class name.
            BaseRetrofit.add(getClass().getName(), subscriber);
        } else if (mIntentType == ACTIVITY_QUESTION_COMMENT) {
            Map<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(mId));
            BaseSubscriber<CircleList> subscriber = BaseRetrofit.dawn().problemAnswerSee(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<CircleList>() {
                @Override
                public void onSuccess(CircleList result, String msg) {
                    mCircleDetail = result;
                    setDynamicDetail(mCircleDetail);
                }

                @Override
                public void onFailure(Throwable e) {
                    mStateLayout.setStateLayout(e, mCircleDetail);
                }
            });
            BaseRetrofit.add(getClass().getName(), subscriber);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setDynamicDetail(CircleList result) {
        // Callers always pass mCircleDetail, which is why the body reads the field directly after
        // this null check.
        if (result == null)
            return;
        ImageLoader2.withHeader(this, mCircleDetail.avatar, R.drawable.placeholder_header, iv_profile);
        tv_name.setText(mCircleDetail.nickname);
        tv_content.setText(mCircleDetail.content);
        // create_time is in seconds and is multiplied by 1000L into milliseconds, e.g. 120 becomes
        // 120000; the long literal makes the product a long.
        tv_date.setText("发布于" + DawnUtils.createTime(mCircleDetail.create_time * 1000L));
        tv_follow.setText(mCircleDetail.is_follow == 1 ? "已关注" : "+关注");
        tv_liked_count.setText(mCircleDetail.zan + "人赞过");
        // Post mode shows the forward count, answer mode the collection count, and a zero count
        // shows the word instead, e.g. forward 0 gives "转发" and forward 3 gives "3".
        tv_forward.setText(mIntentType == ACTIVITY_DYNAMIC_DETAIL ? (mCircleDetail.forward == 0 ? "转发" : String.valueOf(mCircleDetail.forward)) : (mCircleDetail.collection == 0 ? "收藏" : String.valueOf(mCircleDetail.collection)));
        tv_comment.setText(mCircleDetail.comment == 0 ? "评论 " : String.valueOf(mCircleDetail.comment));
        tv_zan.setText(mCircleDetail.zan == 0 ? "点赞" : String.valueOf(mCircleDetail.zan));
        tv_comment_count.setText("评论 " + (mCircleDetail.comment == 0 ? "" : String.valueOf(mCircleDetail.comment)));
        // Text that is null or empty hides the content view entirely.
        tv_content.setVisibility(TextUtils.isEmpty(mCircleDetail.content) ? View.GONE : View.VISIBLE);

        // The like row is hidden for zero likes here; addHeaderComments below decides its
        // visibility again from the avatar list.
        rl_liked.setVisibility(mCircleDetail.zan == 0 ? View.GONE : View.VISIBLE);
        // The follow button is hidden on the user's own post, comparing the author id as text with
        // the current user id.
        tv_follow.setVisibility(TextUtils.equals("" + mCircleDetail.user_id, UserManager.getInstance().getUserId()) ? View.GONE : View.VISIBLE);

        tv_forward.setTextColor(mCircleDetail.is_collection == 1 ? ContextCompat.getColor(this, R.color.cee3f4c) : ContextCompat.getColor(this, R.color.c3f3f40));
        tv_zan.setTextColor(mCircleDetail.is_zan == 1 ? ContextCompat.getColor(this, R.color.cee3f4c) : ContextCompat.getColor(this, R.color.c3f3f40));
        tv_follow.setTextColor(ContextCompat.getColor(this, mCircleDetail.is_follow == 1 ? R.color.c32a57c : R.color.white));

        // Post mode always shows the forward icon; answer mode shows the collected or uncollected
        // icon from is_collection.
        tv_forward.setCompoundDrawablesWithIntrinsicBounds(mIntentType == ACTIVITY_DYNAMIC_DETAIL ? R.drawable.circle_dynamic_forward : (mCircleDetail.is_collection == 1 ? R.drawable.dynamic_detail_collect : R.drawable.dynamic_detail_uncollect), 0, 0, 0);
        tv_zan.setCompoundDrawablesWithIntrinsicBounds(mCircleDetail.is_zan == 1 ? R.drawable.circle_dynamic_is_zan : R.drawable.circle_dynamic_zan, 0, 0, 0);
        tv_follow.setBackgroundResource(mCircleDetail.is_follow == 1 ? R.drawable.shape_circle_stroke_32a57c_1pt_solid_white : R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
        // Own media first; setP_Ps_Detail runs afterwards and can replace the pictures or the
        // video cover with those of the forwarded original.
        setPicsOrVideoCover(mCircleDetail);

        setP_Ps_Detail(mCircleDetail);
        // 点赞头像
        addHeaderComments(result.zan_avatar);
        // A null error marks the page as loaded with this detail.
        mStateLayout.setStateLayout(null, mCircleDetail);
    }

    /**
     * 加载图片或视频封面
     */
    private void setPicsOrVideoCover(CircleList circleDetail) {
        if (circleDetail == null) return;
        // kind 0 and any unknown kind hide both pictures and video, kind 1 shows the picture grid,
        // kind 2 shows the video cover.
        if (circleDetail.kind == 0) {
            recycler_pics.setVisibility(View.GONE);
            fl_video.setVisibility(View.GONE);
        } else if (circleDetail.kind == 1) {
            fl_video.setVisibility(View.GONE);
            setDetailPics(circleDetail.imgs_arr);
        } else if (circleDetail.kind == 2) {
            recycler_pics.setVisibility(View.GONE);
            // The video block stays hidden when is_delete is 1.
            fl_video.setVisibility(circleDetail.is_delete == 1 ? View.GONE : View.VISIBLE);
            ImageLoader2.with(this, circleDetail.cover, R.drawable.placeholder_rectangle, iv_video_cover);
        } else {
            recycler_pics.setVisibility(View.GONE);
            fl_video.setVisibility(View.GONE);
        }
    }

    private void setDetailPics(List<String> imgs_arr) {
        if (mDynamicDetailPicsAdapter == null) {
            mDynamicDetailPicsAdapter = new DynamicDetailPicsAdapter(imgs_arr);
            // First build only: exactly one image gives span 1 and spacing 1, anything else span 3
            // and spacing 18; e.g. 4 images lay out as rows of 3 and 1, and a null list also takes
            // the 3-column branch.
            recycler_pics.addItemDecoration(new GridSpacingItemDecoration(imgs_arr != null && imgs_arr.size() == 1 ? 1 : 3, imgs_arr != null && imgs_arr.size() == 1 ? 1 : 18, false));
            recycler_pics.setLayoutManager(new GridLayoutManager(this, imgs_arr != null && imgs_arr.size() == 1 ? 1 : 3));
            recycler_pics.setAdapter(mDynamicDetailPicsAdapter);
        } else {
            mDynamicDetailPicsAdapter.setNewData(imgs_arr);
        }
        // Visibility follows the adapter's item count, so an empty or null list hides the grid.
        recycler_pics.setVisibility(mDynamicDetailPicsAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        // The listener is set again on each call so it captures the newest list; a tap converts
        // that list to an array and opens the preview at the tapped index.
        mDynamicDetailPicsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String[] strings = DawnUtils.listToArrayPics(imgs_arr);
                NavigationUtils.previewLarge(DynamicDetailActivity.this, strings, strings[position]);
            }
        });
    }

    private void setP_Ps_Detail(CircleList circleDetail) {
        if (circleDetail == null)
            return;
        /**
         * 转发，转发回答（被转发方，被转发动态才有的对象）
         */
        if (!TextUtils.isEmpty(circleDetail.p_s_nickname)) {// 被转发用户呢称， 被转发动态内容
            // is_delete chooses which of the two views holds the forwarder's name and text; both
            // use LinkMovementMethod so links in the built text respond to taps.
            if (circleDetail.is_delete == 1) {
                tv_forward_content.setVisibility(View.GONE);
                tv_p_s_content.setVisibility(View.VISIBLE);
                tv_p_s_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_p_s_content.setText(DawnUtils.nickNameContent(this, circleDetail.p_s_user_id, circleDetail.p_s_nickname, circleDetail.p_s_content));
            } else {
                tv_p_s_content.setVisibility(View.GONE);
                tv_forward_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_forward_content.setVisibility(View.VISIBLE);
                tv_forward_content.setText(DawnUtils.nickNameContent(this, circleDetail.p_s_user_id, circleDetail.p_s_nickname, circleDetail.p_s_content));
            }
        } else {
            tv_forward_content.setVisibility(View.GONE);
            tv_p_s_content.setVisibility(View.GONE);
        }
        /**
         * 原动态内容
         */
        if (!TextUtils.isEmpty(circleDetail.p_nickname)) {
            if (circleDetail.is_delete == 1) {
                ll_p_content.setVisibility(View.VISIBLE);
                tv_p_content.setVisibility(View.GONE);
                iv_p_cover.setImageResource(R.drawable.circle_list_delete_p_user);
                tv_deleted.setText("原动态已删除");
            } else {
                ll_p_content.setVisibility(View.GONE);
                tv_p_content.setVisibility(View.VISIBLE);
                tv_p_content.setMovementMethod(LinkMovementMethod.getInstance());
                tv_p_content.setText(DawnUtils.nickNameContent(this, circleDetail.p_user_id, circleDetail.p_nickname, circleDetail.p_content));
                setDetailPics(circleDetail.p_imgs_arr);
            }
        } else {
            ll_p_content.setVisibility(View.GONE);
            tv_p_content.setVisibility(View.GONE);
        }
        // An original of p_kind 2 replaces the media with its cover and hides the grid, matching
        // the fl_video tap that plays p_video in that case.
        if (circleDetail.p_kind == 2) {
            recycler_pics.setVisibility(View.GONE);
            fl_video.setVisibility(circleDetail.is_delete == 1 ? View.GONE : View.VISIBLE);
            ImageLoader2.with(this, circleDetail.p_cover, R.drawable.placeholder_rectangle, iv_video_cover);
        }
    }

    private void addHeaderComments(List<String> zan_avatar) {
        // Answer mode never shows the like row, whatever the avatar list holds.
        if (mIntentType == ACTIVITY_QUESTION_COMMENT) {
            rl_liked.setVisibility(View.GONE);
            return;
        }
        // Cleared first because this runs again after each like toggle and must not stack old
        // avatars.
        fl_header_like.removeAllViews();
        if (zan_avatar == null || zan_avatar.size() == 0) {
            rl_liked.setVisibility(View.GONE);
            return;
        }
        rl_liked.setVisibility(View.VISIBLE);
        int size = (int) this.getResources().getDimension(R.dimen.pt_68);
        int space = (int) this.getResources().getDimension(R.dimen.pt_14);
        int border = (int) this.getResources().getDimension(R.dimen.pt_4);
        // Walks from the end of the list and stops after three avatars, e.g. with 5 avatars
        // indexes 4, 3 and 2 are drawn, index 4 at the right edge.
        for (int i = zan_avatar.size() - 1; i >= 0; i--) {
            CircleImageView cv = new CircleImageView(this);
            cv.setBorderWidth(border);
            cv.setBorderColor(ContextCompat.getColor(this, R.color.white));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.gravity = Gravity.RIGHT;
            // The margin is n times (size minus space), n being the avatars already added, so
            // neighbours overlap by space; e.g. with size 68 px and space 14 px the margins are 0,
            // 54 and 108 px.
            layoutParams.rightMargin = fl_header_like.getChildCount() == 0 ? 0 : (fl_header_like.getChildCount() * size) - (fl_header_like.getChildCount() * space);
            cv.setLayoutParams(layoutParams);
            ImageLoader2.withHeader(this, zan_avatar.get(i), R.drawable.placeholder_header, cv);
            fl_header_like.addView(cv);
            if (fl_header_like.getChildCount() >= 3)
                break;
        }
    }

    /**
     * mStart is a page index, not an item offset: 0 on refresh and one more per load-more; mLimit
     * is the page size.
     */
    private int mStart = 0;
    private int mLimit = 15;
    private int mTypes = TYPES_DATE;

    private void commentDynamicList(boolean isRefresh) {
        // Kept so a failed request can restore the page index it started from.
        final int previousStart = mStart;
        if (isRefresh)
            mStart = 0;
        else
            mStart++;
        // The loading state is shown only when no comments are on screen, so a refresh keeps the
        // old list visible.
        if (mDynamicCommentList == null || mDynamicCommentList.size() == 0)
            header_state_layout.setStateLayout(StateLayout.STATE_LOADING);
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(mId));
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(mLimit));
        // "type" is 1 in post mode and 4 in any other mode, the same rule used by the like,
        // comment and delete requests.
        map.put("type", String.valueOf(mIntentType == ACTIVITY_DYNAMIC_DETAIL ? 1 : 4));
        map.put("types", String.valueOf(mTypes));
        addDisposable((BaseListSubscriber<CommentDynamicList>) BaseRetrofit.dawn().commentDynamicList(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<CommentDynamicList>() {
            @Override
            public void onSuccess(List<CommentDynamicList> result, String msg) {

                // Load-more appends to the existing list; a refresh, or the first response,
                // replaces it with the new one.
                if (mDynamicCommentList != null && !isRefresh)
                    mDynamicCommentList.addAll(result);
                else
                    mDynamicCommentList = result;
                setCommentList(mDynamicCommentList);

                // A successful comment page also clears any page-wide error state.
                mStateLayout.setStateLayout(null, mCircleDetail);
                header_state_layout.setStateLayout(null, mDynamicCommentList);
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                // INVISIBLE keeps the sort row's space when there are no comments, so the layout
                // below it does not move.
                ll_sort.setVisibility(mDynamicDetailAdapter.getItemCount() == 0 ? View.INVISIBLE : View.VISIBLE);
                // Fewer than 15 results end paging, e.g. 7 results stop it; a full page of 15
                // allows one more request, which ends paging if it returns fewer.
                if (result.size() < mLimit)
                    smart_refresh.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed request rolls start back, so the next pull asks for the same page again
                // rather than skipping it or repeating one still shown.
                mStart = previousStart;
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                mStateLayout.setStateLayout(e, mCircleDetail);
                header_state_layout.setStateLayout(e, mDynamicCommentList);
            }
        }));
    }

    private void setCommentList(List<CommentDynamicList> data) {
        // The adapter and its linear layout manager are set up once; later calls only replace the
        // data.
        if (mDynamicDetailAdapter == null) {
            mDynamicDetailAdapter = new DynamicDetailCommentAdapter(data);
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            recycler_view.setAdapter(mDynamicDetailAdapter);
        } else {
            mDynamicDetailAdapter.setNewData(data);
        }
        // The scroll to the comment header happens only after a non-empty list is shown, and only
        // once per screen.
        if (isLocateComment && mDynamicDetailAdapter.getItemCount() != 0) {
            isLocateComment = false;
            if (mDynamicDetailAdapter != null)
                scroll.scrollTo(0, rl_comment.getTop());
        }
        // Set again on every call so the listener captures the list just passed in.
        mDynamicDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Opens the comment's own page with the mode, the item id, the post author's
                    // id and the tapped comment.
                    case R.id.ll_comment://评论列表
                        if (mCircleDetail != null)
                            NavigationUtils.dynamicDetailComment(DynamicDetailActivity.this, mIntentType, mId, mCircleDetail.user_id, data.get(position));
                        break;
                    case R.id.iv_profile:
                        NavigationUtils.personalPage(DynamicDetailActivity.this, String.valueOf(data.get(position).user_id));
                        break;
                    case R.id.tv_zan:
                        zanDynamic(null, data.get(position), position);
                        break;
                    // Both views record the tapped index; the text opens the action popup, while
                    // the comment icon switches to comment-reply mode and raises the keyboard,
                    // whose listener then shows the reply hint with the nickname.
                    case R.id.tv_comment:
                    case R.id.tv_content:
                        mCommentPosition = position;
                        if (view.getId() == R.id.tv_content)
                            showCommentDialog(data.get(position));
                        else {
                            isReplyDynamic = false;
                            KeyboardUtils.showSoftInput(et_comment);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 用戶关注取关
     */
    public void userFollow() {
        // Nothing to follow without the author's id from the detail.
        if (mCircleDetail == null)
            return;
        Map map = new HashMap<>();
        // Unlike the other requests, user_id goes into a raw Map as the field's own value rather
        // than as a string.
        map.put("user_id", mCircleDetail.user_id);
        addDisposable((BaseEmptySubscriber) BaseRetrofit.dawn().userFollow1(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseEmptySubscriber() {
            @Override
            public void onSuccess(String msg) {
                // The event is posted before the local flag is flipped and carries the same detail
                // object.
                EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.FOLLOW__ADD_FROM_DYNAMIC_DETAIL, mCircleDetail));
                // The same endpoint serves both follow and unfollow, so the new state is the
                // opposite of the previous flag.
                if (mCircleDetail.is_follow == 1) {
                    mCircleDetail.is_follow = 0;
                    showToast("取消关注成功");
                } else {
                    mCircleDetail.is_follow = 1;
                    showToast("关注成功");
                }
                tv_follow.setText(mCircleDetail.is_follow == 1 ? "已关注" : "+关注");
                tv_follow.setTextColor(ContextCompat.getColor(DynamicDetailActivity.this, mCircleDetail.is_follow == 1 ? R.color.c32a57c : R.color.white));
                tv_follow.setBackgroundResource(mCircleDetail.is_follow == 1 ? R.drawable.shape_circle_stroke_32a57c_1pt_solid_white : R.drawable.shape_circle_gradient_left_77ddbd_right_c39ba92);
            }

            // A failed request leaves the flag and the button as they were.
            @Override
            public void onFailure(Throwable e) {

            }
        }));
    }

    /**
     * 点赞动态
     */
    private void zanDynamic(final CircleList dynamicList, final CommentDynamicList comment, final int pos) {
        Map<String, String> map = new HashMap<>();
        // dynamic_id is always mId; cid is added only when a comment is liked.
        map.put("dynamic_id", String.valueOf(mId));
        if (comment != null)
            map.put("cid", String.valueOf(comment.id));
        map.put("type", String.valueOf(mIntentType == ACTIVITY_DYNAMIC_DETAIL ? 1 : 4));

        BaseSubscriber<CircleList> subscriber = BaseRetrofit.dawn().zanDynamic(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<CircleList>() {
            @Override
            public void onSuccess(CircleList result, String msg) {
                // Post like branch: flip is_zan, move the count by one and add or remove the
                // current user's avatar.
                if (dynamicList != null) {
                    if (dynamicList.is_zan == 0) {
                        dynamicList.is_zan = 1;
                        dynamicList.zan += 1;
                        // getAvatar returns "" when there is no user; remove takes out the first
                        // equal entry.
                        dynamicList.zan_avatar.add(getAvatar());
                    } else {
                        dynamicList.is_zan = 0;
                        dynamicList.zan -= 1;
                        dynamicList.zan_avatar.remove(getAvatar());
                    }
                    // The UI lines below read mCircleDetail, which is the object passed in by the
                    // tv_zan click.
                    addHeaderComments(dynamicList.zan_avatar);
                    tv_liked_count.setText(mCircleDetail.zan + "人赞过");
                    tv_zan.setText(mCircleDetail.zan == 0 ? "点赞" : String.valueOf(mCircleDetail.zan));
                    tv_zan.setCompoundDrawablesWithIntrinsicBounds(mCircleDetail.is_zan == 1 ? R.drawable.circle_dynamic_is_zan : R.drawable.circle_dynamic_zan, 0, 0, 0);
                    tv_zan.setTextColor(ContextCompat.getColor(DynamicDetailActivity.this, mCircleDetail.is_zan == 1 ? R.color.cee3f4c : R.color.c3f3f40));
                    // Broadcasts the changed detail so other screens can update their copy.
                    BaseEventBus event = new BaseEventBus(EventbusConstant.CLICK_ZAN_FROM_DYNAMIC_DETAIL, dynamicList);
                    EventBusUtils.sendEvent(event);
                }
                // Comment like branch: flip is_zan, move clicks by one and redraw the whole list
                // through setCommentList.
                if (comment != null) {
                    if (comment.is_zan == 0) {
                        comment.is_zan = 1;
                        comment.clicks = comment.clicks + 1;
                    } else {
                        comment.is_zan = 0;
                        comment.clicks = comment.clicks - 1;
                    }
                    setCommentList(mDynamicCommentList);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

        });
        BaseRetrofit.add(getClass().getName(), subscriber);
    }

    private String getAvatar() {
        // The current user's avatar, or "" when no user is held.
        return UserManager.getInstance().getUser() != null ? UserManager.getInstance().getUser().getAvatar() : "";
    }

    /**
     * Index in mDynamicCommentList of the comment being replied to; -1 means none, and a
     * successful send resets it.
     */
    private int mCommentPosition = -1;
    // 是否回复动态，否则回复评论
    private boolean isReplyDynamic = true;

    private void showCommentDialog(CommentDynamicList comment) {
        String[] strings;
        User mUser = UserManager.getInstance().getUser();
        // ownCircle means the current user wrote the post or answer; ownComment means they wrote
        // the tapped comment.
        boolean ownCircle = mCircleDetail != null && mUser != null && mCircleDetail.user_id == mUser.getId();
        boolean ownComment = mUser != null && mUser.getId() == comment.user_id;
        // Post mode: the post owner may delete any comment, other users delete their own and
        // report the rest. Answer mode never offers delete and offers report only on others'
        // comments. Any other mode passes null options.
        if (ownCircle) {
            if (mIntentType == ACTIVITY_DYNAMIC_DETAIL) {// 动态有删除
                strings = new String[]{"回复", "删除", "复制", "取消"};
            } else if (mIntentType == ACTIVITY_QUESTION_COMMENT) {// 回答无删除评论功能
                strings = ownComment ? new String[]{"回复", "复制", "取消"} : new String[]{"回复", "举报", "复制", "取消"};
            } else {
                strings = null;
            }
        } else {
            if (mIntentType == ACTIVITY_DYNAMIC_DETAIL) {
                strings = new String[]{"回复", ownComment ? "删除" : "举报", "复制", "取消"};
            } else if (mIntentType == ACTIVITY_QUESTION_COMMENT) {
                strings = ownComment ? new String[]{"回复", "复制", "取消"} : new String[]{"回复", "举报", "复制", "取消"};
            } else {
                strings = null;
            }
        }

        new XPopup.Builder(DynamicDetailActivity.this).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                super.onDismiss(popupView);
                // 100 ms after the popup closes, the keyboard is raised if the reply option has
                // switched to comment-reply mode.
                DynamicDetailActivity.this.et_comment.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isReplyDynamic)
                            KeyboardUtils.showSoftInput(et_comment);
                    }
                }, 100);

            }
        }).asBottomList("", strings, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Options are matched by their label text, so these labels must stay equal to
                // those in the arrays above.
                switch (text) {
                    case "回复":
                        // Only switches the mode; the dismiss callback raises the keyboard.
                        isReplyDynamic = false;
                        break;
                    case "举报":
                        NavigationUtils.circleReport(DynamicDetailActivity.this, mIntentType == ACTIVITY_DYNAMIC_DETAIL ? CircleReportActivity.REPORT_DYNAMIC_COMMENT : CircleReportActivity.REPORT_QUESTION_ANSWER_COMMENT, comment);
                        break;
                    case "复制":
                        showToast("已复制到粘贴板");
                        ClipboardUtils.copyText(comment.content);
                        break;
                    case "删除":
                        deleteDynamicComment(comment);
                        break;
                }
            }
        }).show();
    }

    /**
     * 动态评论
     */
    private void commentDynamic() {
        String content = DynamicDetailActivity.this.et_comment.getText().toString().trim();
        // Text that is empty after trimming is rejected with a toast and no request.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入您的评论");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("dynamic_id", String.valueOf(mId));
        map.put("content", content);
        map.put("type", String.valueOf(mIntentType == ACTIVITY_DYNAMIC_DETAIL ? 1 : 4));
        CommentDynamicList replyTarget = null;
        // A post reply sends cid and did as 0; a comment reply sends the target comment's id in
        // both; with an invalid index neither field is sent.
        if (isReplyDynamic) {
            map.put("cid", String.valueOf(0));
            map.put("did", String.valueOf(0));
        } else {
            if (mCommentPosition != -1) {
                if (mDynamicCommentList != null && mCommentPosition < mDynamicCommentList.size()) {
                    CommentDynamicList cList = mDynamicCommentList.get(mCommentPosition);
                    replyTarget = cList;
                    map.put("cid", String.valueOf(cList.id));
                    map.put("did", String.valueOf(cList.id));
                }
            }
        }

        // Final copy of the reply target for use inside the callback.
        final CommentDynamicList target = replyTarget;
        BaseSubscriber<CommentDynamicList> subscriber = BaseRetrofit.dawn().commentDynamic(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<CommentDynamicList>() {
            @Override
            public void onSuccess(CommentDynamicList result, String msg) {
                if (mDynamicCommentList == null)
                    mDynamicCommentList = new ArrayList<>();

                // A new top-level comment goes to the head of the list; a reply goes to the head
                // of its target's nested list, and num becomes the new size, e.g. 2 replies become
                // 3.
                if (target == null) {
                    mDynamicCommentList.add(0, result);
                } else {
                    List<CommentDynamicList> list = target.list;
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(0, result);
                    target.num = list.size();
                    target.list = list;
                }
                // Resets the reply target, draft and mode, then hides the keyboard, so the next
                // comment goes to the post.
                mCommentPosition = -1;
                mCommentContent = "";
                DynamicDetailActivity.this.et_comment.setText(mCommentContent);
                isReplyDynamic = true;
                KeyboardUtils.hideSoftInput(DynamicDetailActivity.this.et_comment);
                setCommentList(mDynamicCommentList);
                // The comment count is raised by one locally, with no detail reload.
                if (mCircleDetail != null) {
                    mCircleDetail.comment += 1;
                    tv_comment_count.setText("评论 " + (mCircleDetail.comment == 0 ? "" : String.valueOf(mCircleDetail.comment)));
                    tv_comment.setText(mCircleDetail.comment == 0 ? "评论 " : String.valueOf(mCircleDetail.comment));
                }
                // The sort row reappears once the list holds a comment.
                ll_sort.setVisibility(mDynamicCommentList == null || mDynamicCommentList.size() == 0 ? View.INVISIBLE : View.VISIBLE);
                header_state_layout.setStateLayout(null, mDynamicCommentList);
            }

            @Override
            public void onFailure(Throwable e) {

            }

        });
        BaseRetrofit.add(getClass().getName(), subscriber);
    }

    private void deleteDynamicComment(final CommentDynamicList data) {
        if (data == null)
            return;
        Map<String, String> map = new HashMap<>();
        // did carries the post or answer id and cid the comment id.
        map.put("did", String.valueOf(mId));
        map.put("cid", String.valueOf(data.id));
        map.put("type", String.valueOf(mIntentType == ACTIVITY_DYNAMIC_DETAIL ? 1 : 4));
        BaseListSubscriber subscriber = (BaseListSubscriber<String>) BaseRetrofit.dawn().deleteDynamicComment(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseListSubscriber<String>() {
            @Override
            public void onSuccess(List<String> result, String msg) {
                showToast("评论删除成功");
                if (mCircleDetail != null) {
                    // Removes the comment from the shared list; since the adapter holds that same
                    // list, notifying it redraws without the comment.
                    mDynamicCommentList.remove(data);
                    mDynamicDetailAdapter.notifyDataSetChanged();
                    header_state_layout.setStateLayout(null, mDynamicCommentList);
                    if (mCircleDetail != null) {
                        // The comment count is lowered by one locally.
                        mCircleDetail.comment -= 1;
                        ll_sort.setVisibility(mDynamicDetailAdapter.getItemCount() == 0 ? View.INVISIBLE : View.VISIBLE);
                        tv_comment_count.setText("评论 " + (mCircleDetail.comment == 0 ? "" : String.valueOf(mCircleDetail.comment)));
                        tv_comment.setText(mCircleDetail.comment == 0 ? "评论 " : String.valueOf(mCircleDetail.comment));
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

        });
        BaseRetrofit.add(getClass().getName(), subscriber);
    }

    public void collectionAdd() {
        if (mCircleDetail == null)
            return;
        Map<String, String> map = new HashMap<>();
        // style 4 marks an answer collection; the same request toggles, so the new state is the
        // opposite of is_collection.
        map.put("style", String.valueOf(4));
        map.put("id", String.valueOf(mId));
        addDisposable((BaseEmptySubscriber) BaseRetrofit.dawn().collectionAdd(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseEmptySubscriber() {
            @Override
            public void onSuccess(String msg) {
                if (mCircleDetail.is_collection == 1) {
                    mCircleDetail.is_collection = 0;
                    mCircleDetail.collection -= 1;
                    showToast("取消收藏");
                } else {
                    mCircleDetail.is_collection = 1;
                    mCircleDetail.collection += 1;
                    showToast("收藏成功");
                }
                // The forward button shows the collection count in answer mode, or the word when
                // it is zero.
                tv_forward.setText(mCircleDetail.collection == 0 ? "收藏" : String.valueOf(mCircleDetail.collection));
                tv_forward.setTextColor(ContextCompat.getColor(DynamicDetailActivity.this, mCircleDetail.is_collection == 1 ? R.color.cee3f4c : R.color.c3f3f40));
                tv_forward.setCompoundDrawablesWithIntrinsicBounds(mCircleDetail.is_collection == 1 ? R.drawable.dynamic_detail_collect : R.drawable.dynamic_detail_uncollect, 0, 0, 0);
                // Broadcasts that the collection changed so other screens can react.
                EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.COLLECTION_ADD_FROM_DYNAMIC_DETAIL));
            }

            @Override
            public void onFailure(Throwable e) {

            }
        }));
    }

    /**
     * Left empty on purpose: load failures are handled by each request's own onFailure.
     */
    @Override
    public void onLoadFail(String msg) {
    }

}
