/*
 * View callback that receives the profit figures for one live room.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.LiveProfitBean;
import com.sellano.common_sdk.base.BaseView;

public interface GetLiveProfitHandle extends BaseView {
    void getLiveProfit(LiveProfitBean liveProfitBean);
}
