/*
 * View callback that receives the RecommendCourseEntity returned by the course recommendation
 * request.
 */
package com.alribex.dawn.mvp.plan;

import com.alribex.dawn.ui.plan.entity.RecommendCourseEntity;
import com.sellano.common_sdk.base.BaseView;

public interface RecommendCourseHandle extends BaseView {

    void recommend(RecommendCourseEntity result);
}
