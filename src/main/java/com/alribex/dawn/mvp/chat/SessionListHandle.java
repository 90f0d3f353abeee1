/*
 * View contract that receives the session list as MsgChatListEntity items and inherits onLoadFail
 * for failures.
 */
package com.alribex.dawn.mvp.chat;

import com.alribex.dawn.ui.index.chat.entity.MsgChatListEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface SessionListHandle extends BaseView {
    void sessionList(List<MsgChatListEntity> msgChatList);
}
