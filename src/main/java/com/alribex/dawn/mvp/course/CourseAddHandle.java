/*
 * View callback that CourseAddPresenter invokes once the add request succeeds.
 */
package com.alribex.dawn.mvp.course;

import com.sellano.common_sdk.base.BaseView;

public interface CourseAddHandle extends BaseView {
    /**
     * 课程添加
     */
    void courseAdd();
}
