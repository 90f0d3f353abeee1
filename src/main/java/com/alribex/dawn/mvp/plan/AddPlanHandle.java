/*
 * View callback signalled, with no data, once a plan is added.
 */
package com.alribex.dawn.mvp.plan;

import com.sellano.common_sdk.base.BaseView;

public interface AddPlanHandle extends BaseView {

    void addPlan();
}
