/*
 * Fetches a page of recommended courses from the service client's recommendCourse call. It
 * forwards the single RecommendCourseEntity to RecommendCourseHandle.recommend, or the error
 * message to onLoadFail.
 */
package com.alribex.dawn.mvp.plan;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.plan.entity.RecommendCourseEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class RecommendCoursePresenter extends BasePresenter <RecommendCourseHandle> {
    public void recommend(int start) {
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("start", start);
        // limit is fixed at 10 while start comes from the caller, so start 10 yields {start=10,
        // limit=10}. The map's initial capacity of 1 is only a sizing hint, and it grows to hold
        // both entries.
        map.put("limit", 10);
        getRxManager().register(HttpFactory.getServiceClient()
                .recommendCourse(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<RecommendCourseEntity>>() {
                    @Override
                    public void onSucceed(HttpResult<RecommendCourseEntity> httpResult) throws Exception {
                        getView().recommend(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }
}
