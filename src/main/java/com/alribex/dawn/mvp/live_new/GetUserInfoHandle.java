/*
 * View callback that receives one member's information within a live room.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.RoomMemberInfoBean;
import com.sellano.common_sdk.base.BaseView;

public interface GetUserInfoHandle extends BaseView {
    void getUserInfo(RoomMemberInfoBean roomMemberInfoBean);
}
