/*
 * Fetches the label list from the service client's registerLabel endpoint and hands it to a
 * RegisterLabelHandle view. The request is composed with RxHelper.rxSchedulerHelper(), and its
 * subscription is registered with the presenter's Rx manager. The result reaches the view through
 * sendSucceed, or through onLoadFail on error.
 */
package com.alribex.dawn.mvp.label;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.start.entity.LabelEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class RegisterLabelPresenter extends BasePresenter<RegisterLabelHandle> {

    public void registerLabel() {
        // No entries are put, so the request is sent with an empty parameter map.
        ArrayMap<String, Object> map = new ArrayMap<>();

        getRxManager().register(HttpFactory.getServiceClient().registerLabel(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<LabelEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<LabelEntity>> listHttpResult) throws Exception {
                        getView().sendSucceed(listHttpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));

    }
}
