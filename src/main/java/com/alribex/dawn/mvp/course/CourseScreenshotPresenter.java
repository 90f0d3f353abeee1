/*
 * Requests a screenshot for one course id and passes the returned string to a
 * CourseScreenshotHandle, which receives it as a URL. The id is the only request field. The
 * HttpResult<String> payload is unwrapped with getData and forwarded. Failures go to onLoadFail
 * with the exception message.
 */
package com.alribex.dawn.mvp.course;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class CourseScreenshotPresenter extends BasePresenter<CourseScreenshotHandle> {
    /**
     * 视频截图
     *
     * @param id 课程id
     */
    public void courseScreenshot(String id) {
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("id", id);
        getRxManager().register(HttpFactory.getServiceClient().courseScreenshot(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<String>>() {
            @Override
            public void onSucceed(HttpResult<String> result) throws Exception {
                getView().courseScreenshot(result.getData());
            }

            @Override
            public void onFail(Throwable e) {
                getView().onLoadFail(e.getMessage());
            }
        })));
    }
}
