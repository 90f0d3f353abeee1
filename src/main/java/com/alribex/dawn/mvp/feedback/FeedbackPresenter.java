/*
 * Submits one feedback text to the addFeedback service call and tells a SucceedHandle view when it
 * is accepted. addFeedback wraps the content in a single-entry map and registers the subscription
 * with the presenter's RxManager. On success it calls succeed() without reading the list payload;
 * on failure it passes the error message to onLoadFail.
 */
package com.alribex.dawn.mvp.feedback;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<SucceedHandle> {

    public void addFeedback(String content){
        // Unlike the sibling presenters, this map is typed String to String, since content is its
        // only value.
        ArrayMap<String,String> map=new ArrayMap<>(1);
        map.put("content",content);
        getRxManager().register(HttpFactory.getServiceClient().addFeedback(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {

                    @Override
                    public void onSucceed(HttpResult<List<String>> response) throws Exception {
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
