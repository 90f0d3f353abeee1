/*
 * View callback contract that receives one UserLevelInfo object through getLevelInfo.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.UserLevelInfo;
import com.sellano.common_sdk.base.BaseView;

public interface UserLevelInfoHandle extends BaseView {
    void getLevelInfo(UserLevelInfo bean);
}
