/*
 * View callback that receives the end-of-live summary for one room.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.LiveEndBean;
import com.sellano.common_sdk.base.BaseView;

public interface GetLiveEndHandle extends BaseView {
    void getLiveEnd(LiveEndBean liveEndBean);
}
