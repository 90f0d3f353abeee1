/*
 * Submits an answer to one question, with text, images, video and cover, and signals the
 * ProblemAddAnswerHandle view through problemAddAnswer on success. The call goes through
 * problemAddAnswer1 and the shared compose, TransformObserver and rx-manager chain. The returned
 * list is ignored, and failures reach onLoadFail as a message.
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

public class ProblemAddAnswerPresenter extends BasePresenter<ProblemAddAnswerHandle> {
    public void problemAddAnswer(String q_id, String clazz, String imgs, String video, String cover, String content) {
        ArrayMap<String, String> params = new ArrayMap<>(6);
        // The question id arrives as q_id but is sent under the key id.
        params.put("id", q_id);
        // Named clazz because class is reserved in Java; the server field is still sent as class.
        params.put("class", clazz);
        params.put("imgs", imgs);
        params.put("video", video);
        params.put("cover", cover);
        params.put("content", content);
        getRxManager().register(HttpFactory.getServiceClient().problemAddAnswer1(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> httpResult) throws Exception {
                        getView().problemAddAnswer();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
