/*
 * View callback that receives the details entity loaded by LiveInfoPresenter.
 */
package com.alribex.dawn.mvp.live;

import com.alribex.dawn.ui.index.entity.LiveIntroductionEntity;
import com.sellano.common_sdk.base.BaseView;

public interface LiveInfoHandle extends BaseView {
    void liveInfo(LiveIntroductionEntity liveIntroductionEntity);
}
