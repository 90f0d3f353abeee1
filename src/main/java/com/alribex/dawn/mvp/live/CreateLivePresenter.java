/*
 * Submits the fields of a new live session to the createLive endpoint and signals a SucceedHandle
 * view when the request succeeds. The five strings are put under the keys lid, title, cover,
 * content and time exactly as given. Nothing here validates or formats them, so the caller is
 * responsible for their format.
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
 * 设计注释:创建直播
 */
public class CreateLivePresenter extends BasePresenter<SucceedHandle> {

    public void createLive(String lid, String title, String cover, String content, String time) {
        Map<String, Object> map = new ArrayMap<>(5);
        map.put("lid", lid);
        map.put("title", title);
        map.put("cover", cover);
        map.put("content", content);
        map.put("time", time);

        getRxManager().register(HttpFactory.getServiceClient().createLive(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    // Only success or failure is reported; any data in the response's list is
                    // dropped.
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
