/*
 * View callback that receives the label list delivered by RegisterLabelPresenter when its request
 * succeeds.
 */
package com.alribex.dawn.mvp.label;

import com.alribex.dawn.ui.start.entity.LabelEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface RegisterLabelHandle extends BaseView {

    void sendSucceed(List<LabelEntity> infoList);
}
