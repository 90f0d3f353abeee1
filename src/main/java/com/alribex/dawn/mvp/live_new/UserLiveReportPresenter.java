/*
 * Submits a report made of content, an image string and the live id to the userLiveReport service
 * call, and signals plain success or failure to a SucceedHandle view. Unlike ReportPresenter, it
 * sends no title and calls a different service method.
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

public class UserLiveReportPresenter extends BasePresenter<SucceedHandle> {
    public void userLiveReport(String content,	String img,String liveId) {
        ArrayMap<String, String> map = new ArrayMap<>(3);
        map.put("content", content);
        map.put("img", img);
        map.put("live_id", liveId);
        getRxManager().register(HttpFactory.getServiceClient().userLiveReport(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> t) throws Exception {
                        // The returned list is ignored; only completion is reported to the view.
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }

}
