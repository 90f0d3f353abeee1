/*
 * Asks the service client whether a recommended plan applies and hands the RecommendPlanEntity
 * payload of the reply to the RecommendPlanHandle view, or the error message to onLoadFail on
 * failure. The request is composed with RxHelper's scheduler transformer, and its subscription is
 * registered with the presenter's Rx manager.
 */
package com.alribex.dawn.mvp.plan;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.plan.entity.RecommendPlanEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class RecommendPlanPresenter extends BasePresenter<RecommendPlanHandle> {

    public void isRecommendPlan() {
        // No parameters are added, so the call always sends an empty map.
        ArrayMap<String, Object> map = new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().isRecommendPlan(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<RecommendPlanEntity>>() {
                    @Override
                    public void onSucceed(HttpResult<RecommendPlanEntity> result) throws Exception {
                        getView().isRecommendPlan(result.getData());
                    }
                    @Override
                    public void onFail(Throwable e) {
                        // Throwable.getMessage() can be null, so the view must accept a null
                        // message.
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
