/*
 * Loads a list of BodyFatDataJson items from the dataJson endpoint with no request parameters and
 * passes it to the WeightDataJsonHandle view. On failure, onLoadFail receives the error message.
 * The subscription is registered with the presenter's RxManager.
 */
package com.alribex.dawn.mvp.body_fat.weight;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatDataJson;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.socks.library.KLog;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class WeightDataJsonPresenter extends BasePresenter<WeightDataJsonHandle> {

    public void datajson() {
        // The map stays empty, so the request carries no id or other parameters.
        ArrayMap<String, String> params = new ArrayMap<>();

        Disposable disposable = HttpFactory.getServiceClient()
                .dataJson(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<BodyFatDataJson>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<BodyFatDataJson>> httpResult) throws Exception {
                        // The whole HttpResult is logged through KLog before the view sees the
                        // data.
                        KLog.d(httpResult);
                        getView().getDataJson(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // The message may be null, and it is passed on unchanged.
                        getView().onLoadFail(throwable.getMessage());
                    }
                }));
        getRxManager().register(disposable);
    }
}
