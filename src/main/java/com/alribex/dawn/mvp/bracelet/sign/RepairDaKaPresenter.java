/*
 * Sends a repair request with parameters w and step and reports the outcome to a SucceedHandle
 * view. The request is built through the service client, RxHelper's scheduler helper and a
 * TransformObserver, and registered with the presenter's Rx manager. On success the view's
 * succeed() is called with no data, and on failure onLoadFail receives the exception message.
 */
package com.alribex.dawn.mvp.bracelet.sign;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class RepairDaKaPresenter extends BasePresenter<SucceedHandle> {
    public void repairDaKa(String w,String step) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Both values are put into the request exactly as the caller passes them, including null.
        params.put("w",w);
        params.put("step",step);
        getRxManager().register(HttpFactory.getServiceClient().repairDaKa(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // The List<String> body is not read, so the view learns only that the call
                        // went through.
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
