/*
 * Fetches a single string through the service client's getLiveMsg call. The string goes to a
 * GetLiveMsgHandle view, or the failure message goes to onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class GetLiveMsgPresenter extends BasePresenter<GetLiveMsgHandle> {
    public void getLiveMsg() {
        // No parameters are sent; the empty map only fills the call's argument. Unlike the other
        // presenters here, no initial capacity is given, which does not change the request.
        Map<String, String> map = new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().getLiveMsg(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<String>>() {
                    @Override
                    public void onSucceed(HttpResult<String> result) {
                        getView().getLiveMsg(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));

    }
}
