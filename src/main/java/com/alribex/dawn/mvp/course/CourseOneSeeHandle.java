/*
 * View callback that receives the CourseOneSeeEntity fetched by CourseOneSeePresenter for one
 * course id.
 */
package com.alribex.dawn.mvp.course;

import com.alribex.dawn.ui.index.entity.CourseOneSeeEntity;
import com.sellano.common_sdk.base.BaseView;

public interface CourseOneSeeHandle extends BaseView {
    /**
     * 一级查看
     */
    void courseOneSee(CourseOneSeeEntity courseOneSee);
}
