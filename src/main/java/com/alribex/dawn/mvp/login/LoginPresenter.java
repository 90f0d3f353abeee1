package com.alribex.dawn.mvp.login;

import android.util.ArrayMap;

import com.alribex.dawn.base_new.http.BaseListEntity;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginHandle> {

    /**
     * 发送登录验证码
     * @param mobile
     */
    public void sendLoginCode(String mobile) {
        Map<String, String> params = new HashMap<>(1);
        params.put("mobile", mobile);
        // loginSendCode is only declared in the Flowable style; the client's converter still turns
        // a non-200 reply into an error.
        getRxManager().register(HttpFactory.getServiceClient().loginSendCode(params)
                .toObservable()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<BaseListEntity<String>>() {
                    @Override
                    public void onSucceed(BaseListEntity<String> result) throws Exception {
                        getView().sendSucceed(result.data);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }

    /**
     * 登录：验证码登录时 password 为空，密码登录时 code 为空，空的一项不发送
     */
    public void login(String mobile, String code, String password, String device_number) {
        ArrayMap<String, String> params = new ArrayMap<>(5);
        params.put("mobile", mobile);
        if (code != null && !code.isEmpty()) {
            params.put("code", code);
        } else {
            params.put("password", password);
        }
        params.put("device_type", "Android");
        params.put("device_number", device_number);
        getRxManager().register(HttpFactory.getServiceClient().login1(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<User>>() {
                    @Override
                    public void onSucceed(HttpResult<User> result) throws Exception {
                        getView().loginSucceed(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
