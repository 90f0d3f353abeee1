/*
 * Checks a verification code through the service client's validateCode1 call. It reports the
 * outcome to a SucceedHandle view, calling succeed() on success and onLoadFail with the error
 * message otherwise.
 */
package com.alribex.dawn.mvp.smscode;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class ValidateCodePresenter extends BasePresenter<SucceedHandle> {

    /**
     * 验证短信验证码
     * @param code
     */
    public void validateCode(String code) {
        ArrayMap<String, String> params = new ArrayMap<>(1);
        // Only the code is sent, and no mobile number goes with it.
        params.put("code",code);
        getRxManager().register(HttpFactory.getServiceClient().validateCode1(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {

                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // The reply's message and data are ignored, so any reply delivered to
                        // onSucceed is treated as a pass.
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
