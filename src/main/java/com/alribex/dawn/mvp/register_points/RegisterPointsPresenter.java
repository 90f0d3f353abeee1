/*
 * Fetches a single string value from the service client's getRegisterPoints call and gives it to a
 * SucceedStringHandle view through succeedStr. No parameters are sent, and failures go to
 * onLoadFail with the exception message.
 */
package com.alribex.dawn.mvp.register_points;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class RegisterPointsPresenter extends BasePresenter<SucceedStringHandle> {

    public void getRegisterPoints() {
        // The map stays empty; it exists only because the service method takes a parameter map.
        Map<String, Object> map = new ArrayMap<>();

        getRxManager().register(HttpFactory.getServiceClient().getRegisterPoints(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<String>>() {
                    @Override
                    public void onSucceed(HttpResult<String> result) throws Exception {
                        // The String payload is passed as received, so any formatting for display
                        // is left to the view.
                        getView().succeedStr(result.getData());
                    }
                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
