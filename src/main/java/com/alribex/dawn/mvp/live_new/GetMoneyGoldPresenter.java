/*
 * Reads one integer value through the service client's getUserIs call, selected by the key
 * "de_money". The value goes to a GetMoneyGoldHandle view, or the failure message goes to
 * onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class GetMoneyGoldPresenter extends BasePresenter<GetMoneyGoldHandle> {
    public void getMoneyGold() {
        Map<String, String> map = new ArrayMap<>(1);
        map.put("key", "de_money");
        getRxManager().register(HttpFactory.getServiceClient().getUserIs(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<Integer>>() {
                    @Override
                    public void onSucceed(HttpResult<Integer> result) throws Exception {
                        // getData returns an Integer that is unboxed to int for getMoneyGold. A
                        // null payload therefore throws NullPointerException here instead of
                        // reaching the view.
                        getView().getMoneyGold(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));

    }
}
