/*
 * View callback that receives a page of live chat entities from either chat history presenter.
 */
package com.alribex.dawn.mvp.live;

import com.alribex.dawn.ui.index.entity.LiveChatEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface ChatMessageHistorySocialHandle extends BaseView{
    void chatMessageHistorySocial(List<LiveChatEntity> list);
}
