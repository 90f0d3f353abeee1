/*
 * Requests a verification code for a mobile number through the service client's sendCode1 call. It
 * passes the reply's data list to the SmsCodeHandle view, or the error message to onLoadFail. The
 * observable is built first, then scheduled and subscribed through RxHelper and registered with
 * the presenter's RxManager.
 */
package com.alribex.dawn.mvp.smscode;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public class SmeCodePresenter extends BasePresenter<SmsCodeHandle> {

    /**
     * 发送验证码
     * @param mobile
     */
    public void sendSmsCode(String mobile) {
        ArrayMap<String, String> params = new ArrayMap<>(1);
        params.put("mobile",mobile);
        Observable<HttpResult<List<String>>> obj = HttpFactory.getServiceClient().sendCode1(params);
        getRxManager().register(obj.compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {

                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // The reply's data list goes to sendSucceed unchanged, and its message is
                        // not passed on.
                        getView().sendSucceed(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
