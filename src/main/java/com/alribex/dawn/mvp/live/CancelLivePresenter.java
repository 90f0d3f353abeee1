/*
 * Sends a cancel request for one live session and reports the outcome to a SucceedHandle view. The
 * live id is the only parameter. On success the response's list payload is ignored and only
 * succeed() is called; on failure onLoadFail receives the throwable's message.
 */
package com.alribex.dawn.mvp.live;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * 设计注释:取消直播
 */
public class CancelLivePresenter extends BasePresenter<SucceedHandle> {

    public void cancelLive(String liveId) {
        Map<String, Object> map = new ArrayMap<>(1);
        // liveId is put exactly as given, so a null id goes into the map unchanged.
        map.put("live_id", liveId);

        getRxManager().register(HttpFactory.getServiceClient().cancelLive(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> listHttpResult) throws Exception {
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));

    }
}
