/*
 * View callback that receives a RecommendPlanEntity through its single isRecommendPlan method.
 */
package com.alribex.dawn.mvp.plan;

import com.alribex.dawn.ui.plan.entity.RecommendPlanEntity;
import com.sellano.common_sdk.base.BaseView;

public interface RecommendPlanHandle extends BaseView {

    void isRecommendPlan(RecommendPlanEntity result);

}
