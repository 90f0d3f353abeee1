/*
 * Fetches a CountEntity with no request parameters and forwards it to CountHandle.count, or the
 * failure message to onLoadFail.
 */
package com.alribex.dawn.mvp.plan;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.plan.entity.CountEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class GetCountPresenter extends BasePresenter <CountHandle> {

    public void getCount() {
        // The empty map is still passed, because getCount is called with a parameter map.
        ArrayMap<String, Object> map = new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient()
                .getCount(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<CountEntity>>() {
                    @Override
                    public void onSucceed(HttpResult<CountEntity> result) throws Exception {
                        getView().count(result.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // getMessage() can be null for a throwable without a message, and that
                        // null is passed to onLoadFail as is.
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }
}
