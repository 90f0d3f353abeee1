/*
 * Calls the service client's f5Token endpoint with no parameters and hands the returned string to
 * a SucceedStringHandle view; failures reach the view as an onLoadFail message.
 */
package com.alribex.dawn.mvp.token;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class TokenPresenter extends BasePresenter<SucceedStringHandle> {
    public void TokenNew() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The request map stays empty, and the subscription is kept by the presenter's RxManager
        // like the other presenters here.
        getRxManager().register(HttpFactory.getServiceClient().f5Token(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<String>>() {
                    @Override
                    public void onSucceed(HttpResult<String> result) throws Exception {
                        // Only the data string is passed on.
                        getView().succeedStr(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
