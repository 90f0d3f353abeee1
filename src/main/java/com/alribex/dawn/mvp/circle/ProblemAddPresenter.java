/*
 * Creates a problem from a lid, title and description, and calls problemAdd on the
 * ProblemAddHandle view once the request succeeds. The three strings are sent unchanged, and the
 * list in the success result is not read. Failures pass the throwable's message to onLoadFail. The
 * request uses the shared compose, TransformObserver and rx-manager chain.
 */
package com.alribex.dawn.mvp.circle;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class ProblemAddPresenter extends BasePresenter<ProblemAddHandle> {
    public void problemAdd(String lid, String title, String desc) {
        ArrayMap<String, String> params = new ArrayMap<>(2);
        params.put("lid", lid);
        params.put("title", title);
        params.put("desc", desc);
        getRxManager().register(HttpFactory.getServiceClient().problemAdd(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> httpResult) throws Exception {
                        getView().problemAdd();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
