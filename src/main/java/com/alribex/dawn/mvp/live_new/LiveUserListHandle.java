/*
 * View callback contract that receives a list of LiveUserListBean entries through liveUserList.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.LiveUserListBean;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface LiveUserListHandle extends BaseView {
    void liveUserList(List<LiveUserListBean> users);
}
