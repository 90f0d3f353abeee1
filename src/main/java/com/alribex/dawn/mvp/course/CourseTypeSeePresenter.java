/*
 * Loads a CourseTypeSeeEntity for a course id and delivers it to a CourseTypeSeeHandle. The id is
 * sent as the only map entry through the service client with RxHelper's scheduler transformer, and
 * the subscription is registered with the Rx manager. On success the unwrapped data goes to
 * courseTypeSee. On failure the exception message goes to onLoadFail.
 */
package com.alribex.dawn.mvp.course;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.entity.CourseTypeSeeEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class CourseTypeSeePresenter extends BasePresenter<CourseTypeSeeHandle> {
    /**
     * 包月答案
     *
     * @param id 一级课程id
     */
    public void courseTypeSee(String id) {
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("id", id);
        getRxManager().register(HttpFactory.getServiceClient().courseTypeSee(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<CourseTypeSeeEntity>>() {
            @Override
            public void onSucceed(HttpResult<CourseTypeSeeEntity> result) throws Exception {
                getView().courseTypeSee(result.getData());
            }

            @Override
            public void onFail(Throwable e) {
                getView().onLoadFail(e.getMessage());
            }
        })));

    }
}
