/*
 * View callback that receives the screenshot URL string from CourseScreenshotPresenter.
 */
package com.alribex.dawn.mvp.course;

import com.sellano.common_sdk.base.BaseView;

public interface CourseScreenshotHandle extends BaseView {
    /**
     * 视频截图
     */
    void courseScreenshot(String url);
}
