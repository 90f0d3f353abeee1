/*
 * Sends a sign request with no arguments and tells a SucceedHandle view whether it worked. The
 * request goes through the service client, RxHelper's scheduler helper and a TransformObserver,
 * and is registered with the Rx manager. Success calls succeed() and failure calls onLoadFail with
 * the error message.
 */
package com.alribex.dawn.mvp.bracelet.sign;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class SignDaKaPresenter extends BasePresenter<SucceedHandle> {
    public void signDaka() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().signDaKa(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // Only the success signal is forwarded, and the List<String> body is
                        // ignored.
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
