/*
 * Loads recommended plan labels with an empty parameter map via the service client's
 * recommendPlanlabel call. It passes the PlanlabelEntity to
 * RecommendPlanLabelHandle.recommendPlanLabel, or the error message to onLoadFail.
 */
package com.alribex.dawn.mvp.plan;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.plan.entity.PlanlabelEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class RecommendPlanLabelPresenter extends BasePresenter <RecommendPlanLabelHandle> {
    public void recommendPlanLabel() {
        ArrayMap<String, Object> map = new ArrayMap<>();

        // Scheduling is applied through RxHelper.rxSchedulerHelper before subscribeWith, and the
        // resulting subscriber is registered with the presenter's Rx manager.
        getRxManager().register(HttpFactory.getServiceClient()
                .recommendPlanlabel(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<PlanlabelEntity>>() {
                    @Override
                    public void onSucceed(HttpResult<PlanlabelEntity> entity) throws Exception {
                        getView().recommendPlanLabel(entity.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // A throwable without a message passes null here.
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }
}
