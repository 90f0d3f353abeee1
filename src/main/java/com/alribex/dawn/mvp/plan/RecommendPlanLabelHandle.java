/*
 * View callback that receives the PlanlabelEntity from the recommended plan label request.
 */
package com.alribex.dawn.mvp.plan;

import com.alribex.dawn.ui.plan.entity.PlanlabelEntity;
import com.sellano.common_sdk.base.BaseView;

public interface RecommendPlanLabelHandle extends BaseView {
    void recommendPlanLabel(PlanlabelEntity entity);
}
