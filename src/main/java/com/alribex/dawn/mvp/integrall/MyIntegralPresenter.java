/*
 * Loads one IntegralEntity from the myIntegral endpoint using start and limit parameters, then
 * passes it to the attached MyIntegralHandle view. On failure it passes the error message to
 * onLoadFail instead. The request runs through the shared scheduler helper, and its subscription
 * is registered with the presenter's Rx manager.
 */
package com.alribex.dawn.mvp.integrall;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.integralmall.entity.IntegralEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class MyIntegralPresenter extends BasePresenter<MyIntegralHandle> {

    public void getMyIntegral(String start,String limit){
        // Both start and limit are sent as the strings given, with no parsing or range check, so
        // callers must supply values the service accepts.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("start", start);
        params.put("limit", limit);
        getRxManager().register(
                  HttpFactory.getServiceClient().myIntegral(params).compose(RxHelper.rxSchedulerHelper())
                          .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<IntegralEntity>>() {
                                    @Override
                                    public void onSucceed(HttpResult<IntegralEntity> result) throws Exception {
                                        // The unwrapped IntegralEntity from getData goes straight
                                        // to the view with no checks.
                                        getView().getMyIntegral(result.getData());
                                    }

                                    @Override
                                    public void onFail(Throwable e) {
                                        getView().onLoadFail(e.getMessage());
                                    }
                                }
                          ))
        );
    }
}
