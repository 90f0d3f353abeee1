/*
 * View contract that receives the UnreadMsgEntity list for one chat and inherits onLoadFail for
 * failures.
 */
package com.alribex.dawn.mvp.chat;

import com.alribex.dawn.ui.index.chat.entity.UnreadMsgEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface UndoMessageListHandle extends BaseView {
    void undoMessageList(List<UnreadMsgEntity> unreadMsg);
}
