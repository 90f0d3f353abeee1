/*
 * Fetches the sign-in entries with no arguments and hands them to the attached WeekSignHandle
 * view. The call goes through the service client, RxHelper's scheduler helper and a
 * TransformObserver, and is registered with the presenter's Rx manager. The list in the response
 * data goes to weekSign, and errors go to onLoadFail as a message.
 */
package com.alribex.dawn.mvp.bracelet.sign;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bracelet.entity.SignInBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class WeekSignPresenter extends BasePresenter<WeekSignHandle> {

    public void weekSign() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().weekSign(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<SignInBean>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<SignInBean>> result) throws Exception {
                        // The list is passed through unchanged, with no check of its size or
                        // order.
                        getView().weekSign(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
