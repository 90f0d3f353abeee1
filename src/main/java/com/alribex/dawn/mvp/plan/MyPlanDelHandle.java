/*
 * View callback signalled, with no data, after a plan is deleted.
 */
package com.alribex.dawn.mvp.plan;

import com.sellano.common_sdk.base.BaseView;

public interface MyPlanDelHandle extends BaseView {

    void planDel();
}
