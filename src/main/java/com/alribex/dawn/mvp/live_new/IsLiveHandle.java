/*
 * View callback that receives an IsLiveBean from a live-status check.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.IsLiveBean;
import com.sellano.common_sdk.base.BaseView;

public interface IsLiveHandle extends BaseView {
    void isLive(IsLiveBean isLive);
}
