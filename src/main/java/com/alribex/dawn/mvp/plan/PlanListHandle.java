/*
 * View callback that receives a filtered page of PlanListEntity items from the plan list request.
 */
package com.alribex.dawn.mvp.plan;

import com.alribex.dawn.ui.plan.entity.PlanListEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface PlanListHandle extends BaseView {

    void planList(List<PlanListEntity> result);
}
