/*
 * Sends an add request for one id and tells the attached CourseAddHandle when it succeeds. The id
 * goes into a one-entry ArrayMap, and the service call is composed with RxHelper's scheduler
 * transformer. The resulting subscription is registered with the presenter's Rx manager. On
 * success the view's courseAdd() is called and the returned List<String> is not passed on. On
 * failure the exception message goes to onLoadFail.
 */
package com.alribex.dawn.mvp.course;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class CourseAddPresenter extends BasePresenter<CourseAddHandle> {
    /**
     * 课程添加
     *
     * @param id 视频id
     */
    public void courseAdd(String id) {
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("id", id);
        getRxManager().register(HttpFactory.getServiceClient().courseAdd(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
            @Override
            public void onSucceed(HttpResult<List<String>> result) throws Exception {
                getView().courseAdd();
            }

            @Override
            public void onFail(Throwable e) {
                getView().onLoadFail(e.getMessage());
            }
        })));
    }
}
