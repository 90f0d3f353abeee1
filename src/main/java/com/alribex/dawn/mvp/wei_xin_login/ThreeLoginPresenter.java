/*
 * Logs in with a union id and device number through the threeLogin endpoint and hands the status
 * message and User to a ThreeLoginHandle view; failures go to onLoadFail.
 */
package com.alribex.dawn.mvp.wei_xin_login;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class ThreeLoginPresenter extends BasePresenter<ThreeLoginHandle> {


    public void login(String wxUnionId, String wxDeviceNumber) {
        // Capacity 4 leaves room beyond the three keys actually put; device_type is the fixed
        // value "Android".
        ArrayMap<String, Object> params = new ArrayMap<>(4);
        params.put("unionid", wxUnionId);
        params.put("device_type", "Android");
        params.put("device_number", wxDeviceNumber);
        getRxManager().register(HttpFactory.getServiceClient().threeLogin(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<User>>() {
                    @Override
                    public void onSucceed(HttpResult<User> result) throws Exception {
                        // No code check is made here, so whatever message and User the server
                        // returns go straight to the view, which must judge success itself.
                        getView().loginThreeSuccess(result.getMsg(), result.getData());

                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));

    }

}
