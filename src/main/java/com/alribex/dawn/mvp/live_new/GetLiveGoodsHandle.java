/*
 * View callback that receives the goods attached to one live room.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.LiveGoodBean;
import com.sellano.common_sdk.base.BaseView;

public interface GetLiveGoodsHandle extends BaseView {
    void getLiveGoods(LiveGoodBean liveGoods);
}
