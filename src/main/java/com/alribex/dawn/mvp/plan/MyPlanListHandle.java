/*
 * View callback that receives a page of PlanListEntity items from the my-plan list request.
 */
package com.alribex.dawn.mvp.plan;

import com.alribex.dawn.ui.plan.entity.PlanListEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface MyPlanListHandle extends BaseView {

    void planList(List<PlanListEntity> result);
}
