/*
 * Fetches a list of Plan3Entity with an empty parameter map via the service client's myPlan3 call
 * and forwards it to Plan3Handle.plan3. Failures go to onLoadFail.
 */
package com.alribex.dawn.mvp.plan;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.plan.entity.Plan3Entity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class Plan3Presenter extends BasePresenter <Plan3Handle> {
    /**
     * Takes no arguments, so repeated calls send identical requests, and each response triggers
     * its own plan3 callback.
     */
    public void plan3() {
        ArrayMap<String, Object> map = new ArrayMap<>();

        getRxManager().register(HttpFactory.getServiceClient()
                .myPlan3(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<Plan3Entity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<Plan3Entity>> entity) throws Exception {
                        getView().plan3(entity.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // The view receives the throwable's message, which can be null.
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }
}
