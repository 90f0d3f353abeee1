/*
 * View callback that receives the FeedBackEntity produced by CourseTypeFeedbackPresenter's
 * difficulty feedback request.
 */
package com.alribex.dawn.mvp.course;

import com.alribex.dawn.ui.index.entity.FeedBackEntity;
import com.sellano.common_sdk.base.BaseView;

public interface CourseFeedbackHandle extends BaseView {
    /**
     * 反馈
     */
    void courseFeedback(FeedBackEntity feedBack);
}
