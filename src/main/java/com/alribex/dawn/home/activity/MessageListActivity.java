package com.alribex.dawn.home.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.BasePullToRefreshView;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.adapter.MessageListAdapter;
import com.alribex.dawn.home.adapter.MessageListNoticeAdapter;
import com.alribex.dawn.home.bean.MsgList;
import com.alribex.dawn.utils.NavigationUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述: 消息列表页
 */
public class MessageListActivity extends BaseActivity {

    //系统通知
    public static final int MESSAGE_NOTICE = 1;
    //转发
    public static final int MESSAGE_FORWARD = 2;
    //评论
    public static final int MESSAGE_COMMENT = 3;
    //点赞
    public static final int MESSAGE_LIKE = 4;
    //回答
    public static final int MESSAGE_ANSWER = 5;

    @BindView(R.id.pull_to_refresh)
    BasePullToRefreshView pull_to_refresh;

    private int mType; // 消息列表类型 1:系统通知 2:转发 3:评论 4:点赞 5:回答
    private int mStart = 0;
    private int mLimit = 15;

    private List<MsgList.ListBean> mMessageList;

    private MessageListAdapter mMessageListAdapter;

    private MessageListNoticeAdapter mMessageListNoticeAdapter;

    @Override
    protected int contentView() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initView() {
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();

        pull_to_refresh.autoRefresh();
    }

    @Override
    protected void initListener() {

        pull_to_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                messageList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                messageList(true);
            }
        });
    }

    @Override
    public void onLoadFail(String error) {

    }

    @Override
    public void onStateError() {
        pull_to_refresh.autoRefresh();
    }

    @Override
    public void onStateEmpty() {
        pull_to_refresh.autoRefresh();
    }

    /**
     * 获取上页数据
     */
    private void getIntentExtras() {
        mType = getIntent().getIntExtra("type", -1);

        if (mType == MESSAGE_NOTICE) {
            mNavigationView.setTitle("系统通知");
        } else if (mType == MESSAGE_FORWARD) {
            mNavigationView.setTitle("转发");
        } else if (mType == MESSAGE_COMMENT) {
            mNavigationView.setTitle("评论");
        } else if (mType == MESSAGE_LIKE) {
            mNavigationView.setTitle("点赞");
        } else if (mType == MESSAGE_ANSWER) {
            mNavigationView.setTitle("回答");
        }
    }

    /**
     * 消息列表
     *
     * @param isLoadData
     */
    private void messageList(boolean isLoadData) {
        final int previousStart = mStart;
        if (isLoadData) {
            mStart = 0;
        } else {
            mStart++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(mStart));
        map.put("limit", String.valueOf(mLimit));
        map.put("type", String.valueOf(mType));
        addDisposable((BaseSubscriber<MsgList>) BaseRetrofit.dawn().msgList(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<MsgList>() {

                    @Override
                    public void onSuccess(MsgList msgList, String msg) {
                        List<MsgList.ListBean> messageList = msgList.list;

                        if (mMessageList == null || isLoadData) {
                            mMessageList = messageList;
                        } else {
                            mMessageList.addAll(messageList);
                        }

                        setMessageNoticeList(mMessageList);
                        setMessageList(mMessageList);

                        mStateLayout.setStateLayout(null, mMessageList);
                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.setLoadMoreByPageCount(messageList.size(), mLimit);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mStart = previousStart;

                        pull_to_refresh.finishRefresh();
                        pull_to_refresh.finishLoadmore();
                        pull_to_refresh.setLoadMoreByTotal(999);
                        mStateLayout.setStateLayout(e, mMessageList);
                    }
                }));
    }

    /**
     * 列表展示
     */
    private void setMessageNoticeList(List<MsgList.ListBean> messageList) {
        if (mType != MESSAGE_NOTICE)
            return;
        if (mMessageListNoticeAdapter == null) {
            mMessageListNoticeAdapter = new MessageListNoticeAdapter(messageList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mMessageListNoticeAdapter);
        } else {
            mMessageListNoticeAdapter.setNewData(messageList);
        }
    }

    /**
     * 列表展示
     */
    private void setMessageList(List<MsgList.ListBean> messageList) {
        if (mType == MESSAGE_NOTICE)
            return;
        if (mMessageListAdapter == null) {
            mMessageListAdapter = new MessageListAdapter(mType, messageList);
            pull_to_refresh.setLayoutManager(new LinearLayoutManager(this));
            pull_to_refresh.setAdapter(mMessageListAdapter);
        } else {
            mMessageListAdapter.setNewData(messageList);
        }

        mMessageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MsgList.ListBean listBean = messageList.get(position);

                if (listBean.p_is_delete == 1) {
                    showToast("该动态已删除");
                    return;
                }
                if (mType == MESSAGE_FORWARD) { //转发
                    NavigationUtils.dynamicDetail(MessageListActivity.this, listBean.dynamic_id, null);
                } else if (mType == MESSAGE_COMMENT) { //评论
                    if (listBean.type == 1) {//动态下评论
                        NavigationUtils.dynamicDetail(MessageListActivity.this, listBean.dynamic_id, null);
                    } else {//评论下评论
                        NavigationUtils.dynamicDetail(MessageListActivity.this, listBean.p_content, listBean.dynamic_id, null);
                    }
                } else if (mType == MESSAGE_LIKE) { //点赞
                    if (listBean.type == 1) {//对动态点赞
                        NavigationUtils.dynamicDetail(MessageListActivity.this, listBean.dynamic_id, null);
                    } else {//对评论点赞
                        NavigationUtils.dynamicDetail(MessageListActivity.this, listBean.p_content, listBean.dynamic_id, null);
                    }
                } else if (mType == MESSAGE_ANSWER) { //回答
                    NavigationUtils.dynamicDetail(MessageListActivity.this, listBean.p_content, listBean.dynamic_id, null);
                }
            }
        });
    }
}
