/*
 * Publishes a new dynamic built from text, images, video and cover, and tells the SucceedHandle
 * view when the call succeeds. All seven arguments are sent as string fields. The list in the
 * success result is never read, so the view only learns that the call completed. Failures go to
 * onLoadFail as the throwable's message.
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

public class AddDynamicPresenter extends BasePresenter<SucceedHandle> {
    public void addDynamic(String clazz, String lid, String imgs, String video, String cover, String type, String content) {
        ArrayMap<String, String> params = new ArrayMap<>(7);
        // The parameter is named clazz because class is a reserved word in Java, but the server
        // field is still sent under the key class.
        params.put("class", clazz);
        params.put("lid", lid);
        params.put("imgs", imgs);
        params.put("video", video);
        params.put("cover", cover);
        params.put("type", type);
        params.put("content", content);
        getRxManager().register(HttpFactory.getServiceClient().addDynamic(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> httpResult) throws Exception {
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
