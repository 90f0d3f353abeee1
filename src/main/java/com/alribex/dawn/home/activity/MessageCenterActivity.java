package com.alribex.dawn.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseEmptySubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.home.bean.MsgListFirst;
import com.alribex.dawn.home.dialog.CommonDialog;
import com.alribex.dawn.utils.DawnUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.XPopup;

/**
 * @描述: 消息
 */
public class MessageCenterActivity extends BaseActivity {

    @BindView(R.id.tv_forward_count)
    TextView tv_forward_count;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.tv_answer_count)
    TextView tv_answer_count;
    @BindView(R.id.tv_like_count)
    TextView tv_like_count;
    @BindView(R.id.tv_system_count)
    TextView tv_system_count;
    @BindView(R.id.tv_system_title)
    TextView tv_system_title;
    @BindView(R.id.tv_system_content)
    TextView tv_system_content;
    @BindView(R.id.tv_system_data)
    TextView tv_system_data;

    private MsgListFirst mMsgListFirst;

    @Override
    protected int contentView() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("消息");
        mNavigationView.setNegativeText("全部已读");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //消息列表
        msgListFirst();
    }

    @Override
    protected void initListener() {
        //全部已读
        mNavigationView.setOnNegativeTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMsgListFirst == null || mMsgListFirst.answer + mMsgListFirst.comment + mMsgListFirst.forward
                        + mMsgListFirst.notice + mMsgListFirst.zan == 0) {
                    showToast("暂无未读消息");
                    return;
                }
                CommonDialog dialog = new CommonDialog(MessageCenterActivity.this, "", "标记所有消息为已读？");
                dialog.setOnClickRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        msgListreaded();
                    }
                });
                new XPopup.Builder(MessageCenterActivity.this)
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    @Override
    public void onLoadFail(String error) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @OnClick({R.id.rl_forward, R.id.rl_comment, R.id.rl_answer, R.id.rl_like, R.id.rl_system})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_forward://转发
                NavigationUtils.messageList(this, MessageListActivity.MESSAGE_FORWARD);
                setMessageCount(tv_forward_count, 0);
                break;
            case R.id.rl_comment://评论
                NavigationUtils.messageList(this, MessageListActivity.MESSAGE_COMMENT);
                setMessageCount(tv_comment_count, 0);
                break;
            case R.id.rl_answer://回答
                NavigationUtils.messageList(this, MessageListActivity.MESSAGE_ANSWER);
                setMessageCount(tv_answer_count, 0);
                break;
            case R.id.rl_like://点赞
                NavigationUtils.messageList(this, MessageListActivity.MESSAGE_LIKE);
                setMessageCount(tv_like_count, 0);
                break;
            case R.id.rl_system://系统
                NavigationUtils.messageList(this, MessageListActivity.MESSAGE_NOTICE);
                setMessageCount(tv_system_count, 0);
                break;
        }
    }

    /**
     * 消息首页
     */
    private void msgListFirst() {
        addDisposable((BaseSubscriber<MsgListFirst>) BaseRetrofit.dawn().msgListFirst()
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<MsgListFirst>() {

                    @Override
                    public void onSuccess(MsgListFirst msgListFirst, String msg) {
                        mMsgListFirst = msgListFirst;

                        setMessageCount(tv_forward_count, msgListFirst.forward);
                        setMessageCount(tv_comment_count, msgListFirst.comment);
                        setMessageCount(tv_answer_count, msgListFirst.answer);
                        setMessageCount(tv_like_count, msgListFirst.zan);
                        setMessageCount(tv_system_count, msgListFirst.notice);

                        if (msgListFirst.list != null && msgListFirst.list.size() != 0) {
                            MsgListFirst.ListBean listBean = msgListFirst.list.get(0);
                            tv_system_content.setText(listBean.desc);
                            tv_system_data.setText(DawnUtils.createTime(listBean.create_time * 1000L));
                        }

                        mStateLayout.setStateLayout(null, msgListFirst);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mStateLayout.setStateLayout(null, mMsgListFirst);
                    }
                }));
    }

    /**
     * 设置消息数量展示
     *
     * @param textView
     * @param count
     */
    private void setMessageCount(TextView textView, int count) {
        textView.setText(count == 0 ? "" : String.valueOf(count));
        textView.setBackgroundResource(count == 0 ? R.drawable.icon_right_arr_gary : R.drawable.shape_circle_solid_ee3f4c);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(textView.getLayoutParams());
        params.width = (int) getResources().getDimension(count == 0 ? R.dimen.pt_15 : R.dimen.pt_40);
        params.height = (int) getResources().getDimension(count == 0 ? R.dimen.pt_28 : R.dimen.pt_40);
        params.rightMargin = (int) getResources().getDimension(R.dimen.pt_48);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (textView.getId() != R.id.tv_system_count) {
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        if (textView.getId() == R.id.tv_system_count) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.bottomMargin = (int) getResources().getDimension(R.dimen.pt_40);
        }
        textView.setLayoutParams(params);
    }

    /**
     * 批量标记所有消息已读
     */
    private void msgListreaded() {
        addDisposable((BaseEmptySubscriber) BaseRetrofit.dawn().msgListreaded()
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseEmptySubscriber() {

                    @Override
                    public void onSuccess(String msg) {
                        msgListFirst();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }
}
