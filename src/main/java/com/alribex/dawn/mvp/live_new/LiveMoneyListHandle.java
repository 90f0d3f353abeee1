/*
 * View callback contract that receives a single LiveMoneyListBean per response through
 * liveMoneyList.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.LiveMoneyListBean;
import com.sellano.common_sdk.base.BaseView;

public interface LiveMoneyListHandle extends BaseView {
    void liveMoneyList(LiveMoneyListBean bean);
}
