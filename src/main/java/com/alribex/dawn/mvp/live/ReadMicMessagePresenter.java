/*
 * Sends a live id and a message id to the readMicMessage endpoint and reports the outcome to a
 * SucceedHandle view. Both values are forwarded as given. The list payload in the response is
 * ignored, so the view learns only whether the call succeeded, through succeed(), or failed,
 * through onLoadFail with the throwable's message.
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

public class ReadMicMessagePresenter extends BasePresenter<SucceedHandle> {

    public void readMicMessage(String liveId, String msg_id) {
        // Two entries are put, which matches the capacity of 2 given to the ArrayMap.
        Map<String, Object> map = new ArrayMap<>(2);
        map.put("live_id", liveId);
        map.put("msg_id", msg_id);

        getRxManager().register(HttpFactory.getServiceClient().readMicMessage(map)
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
