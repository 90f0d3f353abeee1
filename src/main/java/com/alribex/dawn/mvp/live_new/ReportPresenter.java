/*
 * Sends a report about a live session to the liveReport service call, with title, content and
 * image fields, and tells a SucceedHandle view only whether it worked. The response body is
 * ignored: success calls succeed() with no data, and failure passes the exception message to
 * onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class ReportPresenter extends BasePresenter<SucceedHandle> {

    public void report(String live_id, String title, String content, String img) {
        ArrayMap<String, String> map = new ArrayMap<>(3);
        map.put("live_id", live_id);
        map.put("title", title);
        map.put("content", content);
        // img is sent as a plain string value in the form map; no file is uploaded by this method.
        map.put("img", img);
        getRxManager().register(HttpFactory.getServiceClient().liveReport(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> t) throws Exception {
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
