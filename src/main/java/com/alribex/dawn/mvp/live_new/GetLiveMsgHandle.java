/*
 * View callback that receives one message string from GetLiveMsgPresenter.
 */
package com.alribex.dawn.mvp.live_new;

import com.sellano.common_sdk.base.BaseView;

public interface GetLiveMsgHandle extends BaseView {
    void getLiveMsg(String msg);
}
