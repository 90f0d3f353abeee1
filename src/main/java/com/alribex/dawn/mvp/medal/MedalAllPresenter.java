/*
 * Requests the medal list with an empty parameter map and delivers the AllMedalEntity results to
 * the MedalAllHandle view's medalAll callback. On failure it sends the message to onLoadFail
 * instead. The presenter method is named medalList, but the view callback it drives is medalAll.
 * The subscription is handed to the presenter's Rx manager.
 */
package com.alribex.dawn.mvp.medal;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.entity.AllMedalEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class MedalAllPresenter extends BasePresenter<MedalAllHandle> {
    public void medalList() {
        ArrayMap<String, Object> map = new ArrayMap<>(0);

        getRxManager().register(
                HttpFactory.getServiceClient().medalList(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<AllMedalEntity>>>() {
                            @Override
                            public void onSucceed(HttpResult<List<AllMedalEntity>> result) throws Exception {
                                // The list is handed over unchanged; an empty or null data field
                                // reaches the view as it is.
                                getView().medalAll(result.getData());
                            }

                            @Override
                            public void onFail(Throwable e) {
                                getView().onLoadFail(e.getMessage());
                            }
                        }))
        );
    }
}
