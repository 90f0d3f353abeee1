/*
 * CourseListPresenter and CourseListSearchPresenter both deliver their pages through the single
 * courseList callback.
 */
package com.alribex.dawn.mvp.course;

import com.alribex.dawn.ui.index.entity.CurriculumScheduleEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface CourseListHandle extends BaseView {
    /**
     * 课程列表
     */
    void courseList(List<CurriculumScheduleEntity> curriculumList);
}
