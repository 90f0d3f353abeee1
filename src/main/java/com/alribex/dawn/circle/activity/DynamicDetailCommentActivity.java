/*
 * Shows one comment, passed in through the intent, above a paged list of its replies, and lets the
 * user like, reply to, copy, delete or report the comment or any reply. initData reads the extras,
 * renders the header comment and loads the first page; pull-to-refresh, load-more and the
 * state-layout retry callbacks all go back through commentDynamicList. The reply target is shared
 * state: isReplyDynamic and mCommentPosition are set by the header reply button, the item reply
 * buttons and the option dialog, then read by the keyboard listener and commentDynamic, which
 * resets them after a send. mIntentType 0 maps to request type 1 and any other value to type 4 in
 * every request.
 */
package com.alribex.dawn.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.OnKeyboardListener;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.circle.adapter.DynamicCommentApdater;
import com.alribex.dawn.circle.bean.CircleList;
import com.alribex.dawn.circle.bean.CommentDynamicList;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.network.ImageLoader2;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.dawn.utils.ClipboardUtils;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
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

public class DynamicDetailCommentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.state_layout) BaseStateLayout state_layout;
    @BindView(R.id.smart_refresh) SmartRefreshLayout smart_refresh;
    @BindView(R.id.iv_profile) CircleImageView iv_profile;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_date) TextView tv_date;
    @BindView(R.id.tv_content) TextView tv_content;
    @BindView(R.id.tv_zan) TextView tv_zan;
    @BindView(R.id.tv_comment) TextView tv_comment;
    @BindView(R.id.tv_watch_original) TextView tv_watch_original;
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.ll_comment) LinearLayout ll_comment;
    @BindView(R.id.ll_bottom_comment) LinearLayout ll_bottom_comment;
    @BindView(R.id.et_comment) EditText et_comment;
    /**
     * Read from the "intentType" extra; besides choosing request type 1 or 4, it picks the option
     * set in showCommentDialog, where only 0 and 1 produce a list.
     */
    private int mIntentType;
    /**
     * Sent as "id", "dynamic_id" or "did" depending on the endpoint; -1 when the extra is missing.
     */
    private int mId;
    /**
     * Compared with the signed-in user's id to decide which dialog options appear.
     */
    private int mAuthorUserId;//动态作者
    /**
     * Page index rather than an item offset: refresh sets it to 0 and each load-more adds one, so
     * the third page is start=2 with limit=15.
     */
    private int mStart = 0;
    /**
     * Page size; a response shorter than this marks the list as fully loaded.
     */
    private int mLimit = 15;
    /**
     * The comment shown at the top; while null, setCommentDetail and commentDynamicList return
     * without doing anything.
     */
    private CommentDynamicList mCommentDetail;
    /**
     * The same list object is handed to the adapter, so removing or inserting here and notifying
     * the adapter updates the screen.
     */
    private List<CommentDynamicList> mCommentList;
    private boolean isReplyDynamic = true;//点击回复是否回复动态
    /**
     * Index into mCommentList of the reply being answered; -1 means no reply is targeted.
     */
    private int mCommentPosition = -1;
    private DynamicCommentApdater mCommentAdapter;
    private String mCommentContent;//底部软键盘输入的内容，点击回复弹出软键盘，隐藏软键盘，切换输入内容
    /**
     * Set when the dialog's reply option is picked, and read then cleared in the dialog's dismiss
     * callback.
     */
    private boolean clickDialogReply;

    @Override
    protected void setStatusBarColor(int statusBarColorId) {
        super.setStatusBarColor(statusBarColorId);
        // keyboardEnable makes the layout move with the soft keyboard; initListener later attaches
        // the keyboard listener to this same mImmersionBar.
        mImmersionBar.keyboardEnable(true).init();
    }

    @Override
    protected int contentView() {
        return R.layout.activity_dynamic_detail_comment;
    }

    @Override
    protected void initView() {
        // The screen's own state_layout handles loading, empty and error, while the base
        // activity's mStateLayout is forced to success so it stays out of the way.
        state_layout.setTopMargin(R.dimen.pt_180);
        ll_comment.setVisibility(View.GONE);
        // tv_watch_original is wired in onClick to finish the activity.
        tv_watch_original.setVisibility(View.VISIBLE);
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: the extras fill mCommentDetail and mId, which both following calls need.
        getIntentExtras();
        setCommentDetail();
        commentDynamicList(true);
    }


    @Override
    protected void initListener() {
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; refresh restarts from page 0.
                commentDynamicList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                commentDynamicList(true);
            }
        });
        // Swaps the editor's text with the keyboard. On hide it stores the trimmed text in
        // mCommentContent and clears the field; on show it restores it. Example: typing "hi" and
        // closing the keyboard leaves the field empty with mCommentContent "hi", and reopening
        // puts "hi" back.
        mImmersionBar.setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                //监听键盘
                if (!isPopup) {
                    mCommentContent = et_comment.getText().toString().trim();
                    et_comment.setText("");
                    et_comment.setHint("写下你的评论吧～");
                } else {
                    et_comment.setText(mCommentContent);
                    // The reply-to-nickname hint is used only when a reply is targeted and its
                    // index is still inside the list; otherwise the default hint is shown.
                    if (!isReplyDynamic && mCommentPosition >= 0 && mCommentPosition < mCommentList.size()) {
                        et_comment.setHint("回复 :" + mCommentList.get(mCommentPosition).nickname);
                    } else {
                        et_comment.setHint("写下你的评论吧～");
                    }
                }
                // Moves the cursor to the end of the restored text; the stored text was already
                // trimmed, so the trimmed length matches the field's length.
                et_comment.setSelection(et_comment.getText().toString().trim().length());
            }
        }).init();
        state_layout.setOnStateEmptyListener(new BaseStateLayout.OnStateEmptyListener() {
            @Override
            public void onStateEmpty() {
                // Retrying from the empty or error view reloads from the first page.
                commentDynamicList(true);
            }
        });
        state_layout.setOnStateErrorListener(new BaseStateLayout.OnStateErrorListener() {
            @Override
            public void onStateError() {
                commentDynamicList(true);
            }
        });
    }

    @Override
    public void onStateError() {
        // The base activity's retry callbacks also reload from page 0.
        commentDynamicList(true);
    }

    @Override
    public void onStateEmpty() {
        commentDynamicList(true);
    }

    @OnClick({R.id.iv_profile, R.id.tv_content, R.id.tv_comment, R.id.tv_zan, R.id.tv_send,
            R.id.tv_watch_original})
    @Override
    public void onClick(View v) {
        // Handles only the header comment: its avatar, reply, like and content views, plus send
        // and close.
        switch (v.getId()) {
            case R.id.iv_profile:
                if (mCommentDetail != null) {
                    NavigationUtils.personalPage(this, String.valueOf(mCommentDetail.user_id));
                }
                break;
            case R.id.tv_comment:
                // Replying from the header makes the shown comment the target, overriding any
                // reply chosen earlier.
                isReplyDynamic = true;
                KeyboardUtils.showSoftInput(et_comment);
                break;
            case R.id.tv_content:
                // The header path passes the comment as the first argument and null as the second;
                // the reply list uses the opposite order.
                showCommentDialog(mCommentDetail, null);
                break;
            case R.id.tv_zan:
                zanDynamic(mCommentDetail, null);
                break;
            case R.id.tv_send:
                commentDynamic();
                break;
            case R.id.tv_watch_original:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoadFail(String msg) {

    }

    /**
     *  获取意图值
     */
    private void getIntentExtras() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            mIntentType = intent.getIntExtra("intentType", -1);
            mId = intent.getIntExtra("id", -1);
            mAuthorUserId = intent.getIntExtra("authorUserId", -1);
            mCommentDetail = (CommentDynamicList) intent.getSerializableExtra("comment");
        }
    }

    /**
     * 设置评论内容
     */
    private void setCommentDetail() {
        if (mCommentDetail == null) return;
        // The title is the comment's reply count followed by a fixed suffix.
        mNavigationView.setTitle(mCommentDetail.num + "条回复");
        ImageLoader2.withHeader(this, mCommentDetail.avatar, R.drawable.placeholder_header, iv_profile);
        tv_name.setText(mCommentDetail.nickname + (mCommentDetail.is_author == 1 ? "(作者)" : ""));
        // create_time is in seconds and is multiplied by 1000 to get milliseconds; the long
        // literal keeps the product from overflowing int.
        tv_date.setText(DawnUtils.createTime(mCommentDetail.create_time * 1000L));
        tv_content.setText(mCommentDetail.content);
        // A count of zero shows a text label instead of the number.
        tv_zan.setText(mCommentDetail.clicks == 0 ? "点赞" : String.valueOf(mCommentDetail.clicks));
        // is_zan == 1 chooses the highlighted colour and icon; any other value uses the plain
        // ones.
        tv_zan.setTextColor(ContextCompat.getColor(this,
                mCommentDetail.is_zan == 1 ? R.color.cee3f4c : R.color.c3f3f40));
        tv_zan.setCompoundDrawablesWithIntrinsicBounds(
                mCommentDetail.is_zan == 1 ? R.drawable.circle_dynamic_is_zan
                        :  R.drawable.circle_dynamic_zan, 0, 0, 0);
    }

    /**
     * 评论列表
     */
    private void commentDynamicList(boolean isRefresh) {
        if (mCommentDetail == null) return;
        // Saved so a failed request can roll the page index back: on page 2 a load-more sets
        // mStart to 3, and a failure returns it to 2, so the next try asks for page 3 again.
        final int previousStart = mStart;
        if (isRefresh) {
            mStart = 0;
        } else {
            mStart++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(mId));
        params.put("start", String.valueOf(mStart));
        params.put("limit", String.valueOf(mLimit));
        params.put("type", String.valueOf(mIntentType == 0 ? 1 : 4));
        // "cid" is the shown comment's id, so the server returns its replies rather than the
        // dynamic's top-level comments.
        params.put("cid", String.valueOf(mCommentDetail.id));

        addDisposable((BaseListSubscriber) BaseRetrofit.dawn()
                .commentReplyList(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<CommentDynamicList>() {
                    @Override
                    public void onSuccess(List<CommentDynamicList> data, String dataJsonArray) {
                        // A refresh, or the first load, replaces the list with the returned one;
                        // load-more appends to the current list.
                        if (mCommentList == null || isRefresh ) {
                            mCommentList = data;
                        } else {
                            mCommentList.addAll(data);
                        }
                        setCommentList(mCommentList);
                        // Passing a null error with the list lets state_layout choose between the
                        // content and empty views.
                        state_layout.setStateLayout(null, mCommentList);
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        // A short page means no further pages: with limit 15, a response of 7
                        // items disables load-more.
                        if (data.size() < mLimit) {
                            smart_refresh.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed request puts the page counter back, so the next attempt asks
                        // for the same page again instead of skipping or repeating one.
                        mStart = previousStart;
                        smart_refresh.finishRefresh();
                        smart_refresh.finishLoadMore();
                        // The current list is passed with the error, so state_layout can decide
                        // between the error view and the content already loaded.
                        state_layout.setStateLayout(t, mCommentList);
                    }
                }));
    }

    /**
     * 评论列表数据设置
     */
    private void setCommentList(List<CommentDynamicList> data) {
        if (mCommentAdapter == null) {
            mCommentAdapter = new DynamicCommentApdater(data, R.color.background);
            recycler_view.setLayoutManager(new LinearLayoutManager(this));
            recycler_view.setAdapter(mCommentAdapter);
        } else {
            mCommentAdapter.setNewData(data);
        }
        // The listener is set again on each call and captures the data argument; callers pass
        // mCommentList, so the positions it gets index into that list.
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_profile:
                        if (mCommentDetail != null) {
                            NavigationUtils.personalPage(DynamicDetailCommentActivity.this,
                                    String.valueOf(data.get(position).user_id));
                        }
                        break;
                    case R.id.tv_comment:
                        // Replying to an item makes that reply the target, so the keyboard hint
                        // and commentDynamic both use its position.
                        mCommentPosition = position;
                        isReplyDynamic = false;
                        KeyboardUtils.showSoftInput(et_comment);
                        break;
                    case R.id.tv_zan:
                        // The list path passes the reply as the second argument, so zanDynamic
                        // refreshes the list instead of the header.
                        zanDynamic(null, data.get(position));
                        break;
                    case R.id.tv_content:
                        showCommentDialog(null, data.get(position));
                        break;
                    default:
                        break;
                }
            }

        });
    }

    /**
     * 点赞动态
     */
    private void zanDynamic(CommentDynamicList comment, CommentDynamicList commentRely) {
        Map<String, String> params = new HashMap<>();
        params.put("dynamic_id", String.valueOf(mId));
        if (comment != null) {
            params.put("cid", String.valueOf(comment.id));
        }
        if (commentRely != null) {
            params.put("cid", String.valueOf(commentRely.id));
        }
        params.put("type", String.valueOf(mIntentType == 0 ? 1 : 4));

        BaseSubscriber<CircleList> dynamicSubscriber = (BaseSubscriber<CircleList>) BaseRetrofit.dawn()
                .zanDynamic(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<CircleList>() {
                    @Override
                    public void onSuccess(CircleList data, String dataJsonObject) {
                        // The response body is not used; on success the local state is flipped.
                        // Example: is_zan 0 with clicks 4 becomes is_zan 1 with clicks 5, and
                        // unliking a comment with one like drops the count to 0, which shows the
                        // text label.
                        if (comment != null) {
                            if (comment.is_zan == 0) {
                                comment.is_zan = 1;
                                comment.clicks++;
                            } else {
                                comment.is_zan = 0;
                                comment.clicks--;
                            }
                            // The header is redrawn by hand here because it is not part of the
                            // adapter.
                            tv_zan.setText(comment.clicks == 0 ? "点赞" : String.valueOf(comment.clicks));
                            tv_zan.setTextColor(ContextCompat.getColor(DynamicDetailCommentActivity.this,
                                    comment.is_zan == 1 ? R.color.cee3f4c : R.color.c3f3f40));
                            tv_zan.setCompoundDrawablesWithIntrinsicBounds(
                                    comment.is_zan == 1 ? R.drawable.circle_dynamic_is_zan
                                            :  R.drawable.circle_dynamic_zan, 0, 0, 0);
                        }
                        if (commentRely != null) {
                            if (commentRely.is_zan == 0) {
                                commentRely.is_zan = 1;
                                commentRely.clicks++;
                            } else {
                                commentRely.is_zan = 0;
                                commentRely.clicks--;
                            }
                            // A liked reply is redrawn by giving the adapter the same list again.
                            setCommentList(mCommentList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });

        // The subscriber is registered under this class's name with BaseRetrofit rather than
        // through addDisposable.
        BaseRetrofit.add(this.getClass().getName(), dynamicSubscriber);
    }


    /**
     * 评论动态
     */
    private void commentDynamic() {
        String comment = et_comment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showShort("请输入您的评论");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("dynamic_id", String.valueOf(mId));
        params.put("content", comment);
        params.put("type", String.valueOf(mIntentType == 0 ? 1 : 4));
        // For the header target, "cid" and "did" are both the shown comment's id. For a reply
        // target, "cid" is that reply's id and "did" is the shown comment's id. With no valid
        // index, neither key is sent.
        if (isReplyDynamic) {//回复动态给用户发评论
            params.put("cid", String.valueOf(mCommentDetail.id));
            params.put("did", String.valueOf(mCommentDetail.id));
        } else {
            if (mCommentPosition != -1 && mCommentList != null && mCommentPosition < mCommentList.size()) {
                //回复动态-》评论用户-》再次回复该用户
                params.put("cid", String.valueOf(mCommentList.get(mCommentPosition).id));
                params.put("did", String.valueOf(mCommentDetail.id));
            }
        }
        BaseSubscriber<CommentDynamicList> commentSubscriber = (BaseSubscriber<CommentDynamicList>) BaseRetrofit.dawn()
                .commentDynamic1(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<CommentDynamicList>() {
                    @Override
                    public void onSuccess(CommentDynamicList data, String dataJsonObject) {
                        // Posts event code 29 through EventBusUtils before the local updates.
                        EventBusUtils.sendEvent(new BaseEventBus(29));
                        // The reply count and title are raised locally, without reloading the
                        // list.
                        mCommentDetail.num++;
                        mNavigationView.setTitle(mCommentDetail.num + "条回复");
                        // Resets the target to the header comment and clears both the stored and
                        // the visible text, so the keyboard listener cannot restore the sent text.
                        mCommentPosition = -1;
                        mCommentContent = "";
                        et_comment.setText(mCommentContent);
                        isReplyDynamic = true;
                        KeyboardUtils.hideSoftInput(et_comment);
                        if (mCommentList == null) {
                            mCommentList = new ArrayList<>();
                        }
                        // The new reply is put at index 0 so it appears at the top; the list is
                        // created if no page has loaded yet.
                        mCommentList.add(0, data);
                        setCommentList(mCommentList);
                        state_layout.setStateLayout(null, mCommentList);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });

        BaseRetrofit.add(this.getClass().getName(), commentSubscriber);
    }


    /**
     * 评论弹窗
     */
    private void showCommentDialog(CommentDynamicList comment, CommentDynamicList commentRely) {
        User user = UserManager.getInstance().getUser();
        boolean isDynamicAuthor = user != null && mAuthorUserId == user.getId();
        boolean isCommentAuthor = user != null && (comment != null ? (comment.user_id == user.getId()) : (commentRely.user_id == user.getId()));
        String[] strings = null;
        if (isDynamicAuthor) {
            if (mIntentType == 0) {
                strings = new String[]{"回复", "删除", "复制", "取消"};
            } else if (mIntentType == 1) {
                if (isCommentAuthor) {
                    strings = new String[]{"回复", "复制", "取消"};
                } else {
                    strings = new String[]{"回复", "举报", "复制", "取消"};
                }
            }
        } else {
            if (mIntentType == 0) {
                strings = new String[]{"回复", isCommentAuthor ? "删除" : "举报", "复制", "取消"};
            } else if (mIntentType == 1) {
                if (isCommentAuthor) {
                    strings = new String[]{"回复", "复制", "取消"};
                } else {
                    strings = new String[]{"回复", "举报", "复制", "取消"};
                }
            }
        }

        // Waits 100 ms after the popup closes before opening the keyboard. The flag is cleared on
        // every dismiss, so the copy, cancel and report options never open it.
        new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        //延迟100毫秒弹出键盘
                        et_comment.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (clickDialogReply) {
                                    KeyboardUtils.showSoftInput(et_comment);
                                }
                                clickDialogReply = false;
                            }
                        }, 100);
                    }
                })
                .asBottomList("", strings, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The switch compares the chosen label text, so these cases must stay
                        // identical to the strings in the option arrays.
                        switch (text) {
                            case "回复":
                                clickDialogReply = true;
                                // A reply to the shown comment targets it directly. A reply to a
                                // reply stores that reply's position in mCommentPosition here.
                                if (comment != null) isReplyDynamic = true;//点击回复动态评论
                                if (commentRely != null) {
                                    isReplyDynamic = false;
                                    // indexOf returns -1 when the reply is no longer in the list,
                                    // and commentDynamic treats that as no reply target.
                                    mCommentPosition = mCommentList.indexOf(commentRely);
                                }
                                break;
                            case "删除": //删除动态下的评论 删除评论下的回复
                                deleteDynamicComment(comment, commentRely);
                                break;
                            case "复制":
                                // The toast appears before the copy, and whichever of the two
                                // items is non-null is copied.
                                showToast("已复制到粘贴板");
                                if (comment != null) {
                                    ClipboardUtils.copyText(comment.content);
                                }
                                if (commentRely != null) {
                                    ClipboardUtils.copyText(commentRely.content);
                                }
                                break;
                            case "举报"://举报用户评论
                                // Report uses the same type mapping as the requests and passes the
                                // chosen item.
                                NavigationUtils.circleReport(DynamicDetailCommentActivity.this,
                                        mIntentType == 0 ? 1 : 4, comment != null ? comment : commentRely);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();

    }

    /**
     * 删除动态下的评论 删除评论下面的回复评论
     */
    private void deleteDynamicComment(CommentDynamicList comment, CommentDynamicList commentRely) {

        Map<String, String> params = new HashMap<>();
        if (comment != null) {
            params.put("did", String.valueOf(mId));
            params.put("cid", String.valueOf(comment.id));
        }
        if (commentRely != null) {
            params.put("did", String.valueOf(mId));
            params.put("cid", String.valueOf(commentRely.id));
        }
        params.put("type", String.valueOf(mIntentType == 0 ? 1 : 4));

        BaseListSubscriber<String> dynamicSubscriber = (BaseListSubscriber<String>) BaseRetrofit.dawn()
                .deleteDynamicComment(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> data, String dataJsonArray) {
                        showToast("评论删除成功");
                        // The reply count and title drop by one, and the deletion event is posted
                        // either way.
                        mCommentDetail.num--;
                        mNavigationView.setTitle(mCommentDetail.num + "条回复");
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.DELETE_COMMENT_FROM_CIRCLE));
                        if (comment != null) {
                            // Deleting the header comment leaves nothing to show, so the screen
                            // closes.
                            finish();//删除动态下的评论
                        }
                        if (commentRely != null) {
                            // The adapter holds this same list, so removing the reply and
                            // notifying the adapter is enough; state_layout then switches to the
                            // empty view if the list is now empty.
                            mCommentList.remove(commentRely);//删除该评论的回复
                            mCommentAdapter.notifyDataSetChanged();
                            state_layout.setStateLayout(null, mCommentList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });

        BaseRetrofit.add(this.getClass().getName(), dynamicSubscriber);
    }
}
