/*
 * Sends a registration request built from the nickname, mobile number, code, invite code, device
 * number and label map, and hands the returned User to the RegisterHandle view. The request goes
 * through RxHelper's scheduler transformer and a TransformObserver, whose listener routes success
 * to registerSuccess and failure to onLoadFail.
 */
package com.alribex.dawn.mvp.register;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.start.entity.User;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterHandle> {

    /**
     * labels is sent whole under the key "lid". device_type is always "Android", whatever the
     * caller passes.
     */
    public void register(String nickname,String mobile,String code,String invite_code,String device_number ,Map<String, List<String>> labels) {
        // The capacity of 7 matches the seven keys put below.
        ArrayMap<String, Object> map = new ArrayMap<>(7);
        map.put("nickname",nickname);
        map.put("mobile",mobile);
        map.put("code",code);
        map.put("device_type",  "Android");
        map.put("device_number",  device_number);
        // invite_code is put even when null or empty; no check decides whether to include it.
        map.put("invite_code",invite_code);
        map.put("lid",  labels);

        // Each call issues a new request, so two quick calls send two separate requests; nothing
        // here guards against repeats.
        getRxManager().register(HttpFactory.getServiceClient().register( map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<User>>() {
                    @Override
                    public void onSucceed(HttpResult<User> result) throws Exception {
                        getView().registerSuccess(result.getData());
                    }
                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
