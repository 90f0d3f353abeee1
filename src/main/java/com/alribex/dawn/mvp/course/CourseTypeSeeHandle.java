/*
 * View callback that receives the CourseTypeSeeEntity loaded by CourseTypeSeePresenter for one
 * course id.
 */
package com.alribex.dawn.mvp.course;

import com.alribex.dawn.ui.index.entity.CourseTypeSeeEntity;
import com.sellano.common_sdk.base.BaseView;

public interface CourseTypeSeeHandle extends BaseView {
    /**
     * 包月答案
     */
    void courseTypeSee(CourseTypeSeeEntity courseTypeSeeEntity);
}
