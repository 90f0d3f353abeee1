/*
 * View callback that receives the list of RecommendPlanListEntity items for a key pair.
 */
package com.alribex.dawn.mvp.plan;

import com.alribex.dawn.ui.plan.entity.RecommendPlanListEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface RecommendPlanListHandle extends BaseView {
    void recommendPlanList(List<RecommendPlanListEntity> list);
}
