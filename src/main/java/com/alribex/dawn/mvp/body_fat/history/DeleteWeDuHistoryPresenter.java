/*
 * Sends a delete request to the bfsDeleteWeDu endpoint and reports the outcome to a SucceedHandle
 * view. On success the view gets succeed; on failure it gets onLoadFail with the error message.
 * The subscription is registered with the presenter's RxManager.
 */
package com.alribex.dawn.mvp.body_fat.history;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class DeleteWeDuHistoryPresenter extends BasePresenter<SucceedHandle> {

    /**
     * Deletes the records whose ids are given, joined by commas. Any response data is ignored, so
     * the view only learns success or failure.
     */
    public void bfsDeleteWeDu(String id) {
        // Capacity 1 matches the single entry, which holds the id string exactly as the caller
        // passed it.
        ArrayMap<String, String> params = new ArrayMap<>(1);
        params.put("id", id);

        Disposable disposable = HttpFactory.getServiceClient()
                .bfsDeleteWeDu(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> httpResult) throws Exception {
                        // succeed carries no payload, so a screen that shows the remaining records
                        // must request them again itself.
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // The throwable's message may be null, and the view receives it unchanged.
                        getView().onLoadFail(throwable.getMessage());
                    }
                }));
        getRxManager().register(disposable);
    }
}
