/*
 * View callback contract for room lists, filled by both LiveIndexPresenter and LiveListPresenter
 * through getLiveList.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.RoomListBean;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface LiveListNewHandle extends BaseView {

    void getLiveList(List<RoomListBean> rooms);
}
