/*
 * View callback that receives the details of one live room.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.RoomInfoBean;
import com.sellano.common_sdk.base.BaseView;

public interface GetRoomInfoHandle extends BaseView {
    void getRoomInfo(RoomInfoBean info);
}
