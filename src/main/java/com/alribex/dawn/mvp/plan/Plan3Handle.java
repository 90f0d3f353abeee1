/*
 * View callback that receives the list of Plan3Entity items from the plan3 request.
 */
package com.alribex.dawn.mvp.plan;

import com.alribex.dawn.ui.plan.entity.Plan3Entity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface Plan3Handle extends BaseView {
    void plan3(List<Plan3Entity> entity);
}
