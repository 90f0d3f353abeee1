package com.alribex.dawn.mvp.body_fat.weight;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeDuDataEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import io.reactivex.disposables.Disposable;

/**
 * Requests the data for one id from the bfsGetWeDuData endpoint and passes the returned
 * WeDuDataEntity to a WeightGetWeDuHandle view. Failures reach the view's onLoadFail with the
 * throwable's message. The subscription is registered with the presenter's RxManager.
 */
public class WeightGetWeDuPresenter extends BasePresenter<WeightGetWeDuHandle> {

    public void bfsGetWeDuData(String id) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The id is the only parameter and is sent as given.
        params.put("id", id);


        Disposable disposable = HttpFactory.getServiceClient()
                .bfsGetWeDuData(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<WeDuDataEntity>>() {
                    @Override
                    public void onSucceed(HttpResult<WeDuDataEntity> httpResult) throws Exception {
                        // The entity is handed over as received, with no defaulting here.
                        getView().bfsGetWeDuData(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // The message may be null for exceptions that carry none.
                        getView().onLoadFail(throwable.getMessage());
                    }
                }));
        getRxManager().register(disposable);
    }

}
