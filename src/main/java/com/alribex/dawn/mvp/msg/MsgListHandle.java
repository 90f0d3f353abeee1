/*
 * View callback that receives the message list entity after a successful fetch.
 */
package com.alribex.dawn.mvp.msg;

import com.alribex.dawn.ui.index.entity.MsgListEntity;
import com.sellano.common_sdk.base.BaseView;

public interface MsgListHandle extends BaseView {
    void msgList(MsgListEntity entity);
}
