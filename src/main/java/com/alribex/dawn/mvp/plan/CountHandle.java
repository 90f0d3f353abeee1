/*
 * View callback that receives the CountEntity returned by the count request.
 */
package com.alribex.dawn.mvp.plan;

import com.alribex.dawn.ui.plan.entity.CountEntity;
import com.sellano.common_sdk.base.BaseView;

public interface CountHandle extends BaseView {

    void count(CountEntity countEntity);
}
