/*
 * View contract that receives the created chat's CreateChat data and inherits onLoadFail for
 * failures.
 */
package com.alribex.dawn.mvp.chat;

import com.alribex.dawn.ui.index.chat.entity.CreateChat;
import com.sellano.common_sdk.base.BaseView;

public interface CreateChatHandle extends BaseView {
    void createChat(CreateChat createChat);
}
