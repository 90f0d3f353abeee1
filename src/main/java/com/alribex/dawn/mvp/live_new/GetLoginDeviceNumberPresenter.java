/*
 * Calls the service client's getLoginDeviceNumber with no parameters. The LoginDeviceNumberEntity
 * goes to a LoginDeviceNumberHandle view, or the failure message goes to onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.entity.LoginDeviceNumberEntity;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class GetLoginDeviceNumberPresenter extends BasePresenter<LoginDeviceNumberHandle> {

    public void GetLoginDeviceNumber() {
        // The map is left empty, so the request carries no parameters.
        Map<String, String> map = new ArrayMap<>(1);
        getRxManager().register(HttpFactory.getServiceClient().getLoginDeviceNumber(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<HttpResult<LoginDeviceNumberEntity>>(new ObserverListener<HttpResult<LoginDeviceNumberEntity>>() {
                    @Override
                    public void onSucceed(HttpResult<LoginDeviceNumberEntity> result) throws Exception {
                        getView().getLoginDeviceNumber(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
