/*
 * Fetches one MoveMentEntity from the service client's getStrongMaxTime call and hands it to the
 * attached GetStrongMaxTimeHandle view. The request runs through RxHelper's scheduler transform
 * and is registered with the presenter's Rx manager. On success the data inside the HttpResult is
 * forwarded, and on failure the exception message goes to onLoadFail.
 */
package com.alribex.dawn.mvp.bracelet.move_ment;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class GetStrongMaxTimePresenter extends BasePresenter<GetStrongMaxTimeHandle> {
    public void getStrongMaxTime() {
        // The request sends an empty parameter map, so nothing from the caller shapes it.
        ArrayMap<String, String> map = new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().getStrongMaxTime(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<MoveMentEntity>>() {
                    @Override
                    public void onSucceed(HttpResult<MoveMentEntity> result) throws Exception {
                        getView().getStrongMaxTime(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
