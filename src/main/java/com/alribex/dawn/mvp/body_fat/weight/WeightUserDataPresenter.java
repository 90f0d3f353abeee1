package com.alribex.dawn.mvp.body_fat.weight;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeightEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import io.reactivex.disposables.Disposable;

/**
 * Loads a WeightEntity for an id from the bfsUserData endpoint and hands it to a
 * WeightUserDataHandle view along with the caller's isFromBluetooth flag. Failures reach
 * onLoadFail with the throwable's message. The subscription is registered with the presenter's
 * RxManager.
 */
public class WeightUserDataPresenter extends BasePresenter<WeightUserDataHandle> {

    /**
     * isFromBluetooth is never sent to the server; the observer captures it and returns it with
     * the result.
     */
    public void bfsUserData(String id, boolean isFromBluetooth) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", id);


        Disposable disposable = HttpFactory.getServiceClient()
                .bfsUserData(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<WeightEntity>>() {
                    @Override
                    public void onSucceed(HttpResult<WeightEntity> httpResult) throws Exception {
                        // The flag is captured from the enclosing call, so concurrent requests
                        // each return their own value.
                        getView().bfsUserData(httpResult.getData(),isFromBluetooth);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // On failure the flag is dropped and only the message, possibly null,
                        // reaches the view.
                        getView().onLoadFail(throwable.getMessage());
                    }
                }));
        getRxManager().register(disposable);
    }

}
