package com.alribex.dawn.mvp.body_fat.weight;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Requests a list of risk tip strings for an id from the riskTip endpoint and passes it to a
 * WeightRiskTipHandle view. Failures reach onLoadFail with the throwable's message. The
 * subscription is registered with the presenter's RxManager.
 */
public class WeightRiskTipPresenter extends BasePresenter<WeightRiskTipHandle> {
    public void riskTip(String id) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The id is the only parameter and is sent unchanged.
        params.put("id", id);


        Disposable disposable = HttpFactory.getServiceClient()
                .riskTip(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> httpResult) throws Exception {
                        // The list is forwarded as received, with no filtering or copying.
                        getView().riskTip(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                }));
        getRxManager().register(disposable);
    }
}
