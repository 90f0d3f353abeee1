/*
 * Forwards a dynamic with the given pid, content and type, and reports completion to the
 * SucceedHandle view through succeed(). The request uses forwardDynamic1 and the shared compose,
 * TransformObserver and rx-manager chain. The list returned on success is ignored, and errors are
 * passed to onLoadFail as the throwable's message.
 */
package com.alribex.dawn.mvp.circle;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class ForwardDynamicPresenter extends BasePresenter<SucceedHandle> {
    public void forwardDynamic(String dynamic_id, String pid, String content, String type) {
        ArrayMap<String, String> params = new ArrayMap<>(4);
        params.put("dynamic_id", dynamic_id);
        params.put("pid", pid);
        params.put("content", content);
        params.put("type", type);
        getRxManager().register(HttpFactory.getServiceClient().forwardDynamic1(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> httpResult) throws Exception {
                        // Shares SucceedHandle with AddDynamicPresenter, so a view serving both
                        // presenters cannot tell from this callback which request finished.
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
