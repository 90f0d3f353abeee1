/*
 * Sends union id, device number, mobile and code to the threeLoginMobile endpoint and reports the
 * returned User to a BindMobileHandle view. Unlike most presenters here, it checks the result code
 * itself and shows toasts for errors.
 */
package com.alribex.dawn.mvp.wei_xin_login;

import android.util.ArrayMap;

import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class BindMobilePresenter extends BasePresenter<BindMobileHandle> {
    public void threeBindMobile(String wxUnionId, String wxDeviceNumber, String phone, String code) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("unionid", wxUnionId);
        // device_type is always sent as the literal "Android".
        params.put("device_type", "Android");
        params.put("device_number", wxDeviceNumber);
        params.put("mobile", phone);
        params.put("code", code);
        params.put("invite_code", "");
        getRxManager().register(HttpFactory.getServiceClient().threeLoginMobile(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<User>>() {
                    @Override
                    public void onSucceed(HttpResult<User> result) throws Exception {
                        // Only code 200 reaches the view, with the message as status; any other
                        // code shows the message as a toast and the view gets no callback, so it
                        // must not wait on one.
                        if (result.getCode() == 200) {
                            getView().threeBindMobile(result.getMsg(), result.getData());

                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }

                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Failures both toast and notify the view, so the user may see the message
                        // twice if the view also displays it.
                        ToastUtils.showShort(e.getMessage());
                        getView().onLoadFail(e.getMessage());
                    }
                })));

    }
}
