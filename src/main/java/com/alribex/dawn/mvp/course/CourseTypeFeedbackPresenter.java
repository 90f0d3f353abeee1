/*
 * Sends a difficulty rating for a course and returns the server's FeedBackEntity to a
 * CourseFeedbackHandle. The id and difficulty strings form a two-entry ArrayMap sent through the
 * service client, and the subscription is registered with the Rx manager. CourseFeedbackPresenter
 * only signals success, but this presenter forwards the response body.
 */
package com.alribex.dawn.mvp.course;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.entity.FeedBackEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class CourseTypeFeedbackPresenter extends BasePresenter<CourseFeedbackHandle> {
    /**
     * 反馈
     *
     * @param id         课程id
     * @param difficulty 难度系数
     */
    public void courseTypeFeedback(String id, String difficulty) {
        ArrayMap<String, Object> map = new ArrayMap<>(2);
        map.put("id", id);
        map.put("difficulty", difficulty);
        getRxManager().register(HttpFactory.getServiceClient().courseTypeFeedback(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<FeedBackEntity>>() {
            @Override
            public void onSucceed(HttpResult<FeedBackEntity> result) throws Exception {
                // getData() is forwarded unchanged, so the view must cope with a null entity.
                getView().courseFeedback(result.getData());
            }

            @Override
            public void onFail(Throwable e) {
                getView().onLoadFail(e.getMessage());
            }
        })));
    }
}
