/*
 * View callback that receives the unread message count as an Integer.
 */
package com.alribex.dawn.mvp.msg;

import com.sellano.common_sdk.base.BaseView;

public interface MsgUnreadNumHandle extends BaseView {
    void msgUnreadNum(Integer entity);
}
