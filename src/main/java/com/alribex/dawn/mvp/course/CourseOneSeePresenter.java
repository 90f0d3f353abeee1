/*
 * Fetches a CourseOneSeeEntity for a single course id and hands it to a CourseOneSeeHandle. It
 * follows the same steps as the other course presenters: a one-entry ArrayMap, the service call
 * and RxHelper's scheduler transformer. A TransformObserver wraps an ObserverListener, and the
 * subscription is registered with the Rx manager.
 */
package com.alribex.dawn.mvp.course;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.entity.CourseOneSeeEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class CourseOneSeePresenter extends BasePresenter<CourseOneSeeHandle> {
    /**
     * 一级查看
     *
     * @param id 一级课程id
     */
    public void courseOneSee(String id) {
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("id", id);
        getRxManager().register(HttpFactory.getServiceClient().courseOneSee(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<CourseOneSeeEntity>>() {
            @Override
            public void onSucceed(HttpResult<CourseOneSeeEntity> result) throws Exception {
                // The entity from result.getData() is forwarded as it is, with no null check here.
                getView().courseOneSee(result.getData());
            }

            @Override
            public void onFail(Throwable e) {
                getView().onLoadFail(e.getMessage());
            }
        })));
    }
}
