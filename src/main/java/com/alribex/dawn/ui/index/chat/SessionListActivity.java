package com.alribex.dawn.ui.index.chat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.mvp.chat.SessionListHandle;
import com.alribex.dawn.mvp.chat.SessionListPresenter;
import com.alribex.dawn.ui.index.chat.entity.MsgChatListEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's private chats, each with the other user and the latest message; a tap opens the chat.
 * The list is fetched again on every return, so it shows what was said meanwhile.
 */
public class SessionListActivity extends BaseMvpActivity implements SessionListHandle {
    @InjectPresenter
    SessionListPresenter mSessionListPresenter;
    private BaseQuickAdapter<MsgChatListEntity, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_session_list;
    }

    @Override
    protected void createView() {
        BaseNavigationView navigation = findViewById(R.id.navigation);
        navigation.setTitle("私信");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<MsgChatListEntity, BaseViewHolder>(R.layout.item_session, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, MsgChatListEntity item) {
                helper.setText(R.id.tv_nickname, item.getNickname());
                helper.setText(R.id.tv_content, item.getContent());
                ImageLoader.loadImageError(mContext, "http://media.example/" + item.getAvatar(), R.drawable.def_avatar, helper.getView(R.id.iv_avatar));
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ChatActivity.start(this, mAdapter.getItem(position).getChat_id(), mAdapter.getItem(position).getNickname()));
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSessionListPresenter.sessionList();
    }

    @Override
    public void sessionList(List<MsgChatListEntity> msgChatList) {
        mAdapter.setNewData(msgChatList);
    }

    @Override
    public void onLoadFail(String msg) {
        HToastUtil.showShort(msg);
    }
}
