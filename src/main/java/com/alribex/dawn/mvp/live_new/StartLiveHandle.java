/*
 * View callback contract that hands a StartLiveBean to the view through startLive.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.StartLiveBean;
import com.sellano.common_sdk.base.BaseView;

public interface StartLiveHandle extends BaseView {
    void startLive(StartLiveBean bean);
}
