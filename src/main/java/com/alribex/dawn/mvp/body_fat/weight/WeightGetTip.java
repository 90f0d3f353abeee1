/*
 * Fetches one tip string for an id from the weightTip endpoint and hands it to a
 * SucceedStringHandle view through succeedStr. On failure, the view gets onLoadFail with the error
 * message. The subscription is registered with the presenter's RxManager.
 */
package com.alribex.dawn.mvp.body_fat.weight;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import io.reactivex.disposables.Disposable;

public class WeightGetTip extends BasePresenter<SucceedStringHandle> {
    public void weightTip(final String id) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The id is the only request parameter.
        params.put("id", id);

        Disposable disposable = HttpFactory.getServiceClient()
                .weightTip(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<String>>() {
                    @Override
                    public void onSucceed(HttpResult<String> httpResult) throws Exception {
                        // The string is forwarded as received, with no trimming or check.
                        getView().succeedStr(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // Only the throwable's message reaches the view, and it may be null.
                        getView().onLoadFail(throwable.getMessage());
                    }
                }));
        getRxManager().register(disposable);
    }
}
