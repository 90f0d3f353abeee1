/*
 * Fetches the live sessions related to one course id and passes the list to a LiveRelatedHandle.
 * The id is sent alone in a one-entry ArrayMap. The service observable goes through RxHelper's
 * scheduler transformer and a TransformObserver, and the subscription is registered with the Rx
 * manager.
 */
package com.alribex.dawn.mvp.course;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.entity.LiveRelatedEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class LiveRelatedPresenter extends BasePresenter<LiveRelatedHandle> {
    /**
     * 关联直播
     *
     * @param id 课程id
     */
    public void liveRelated(String id) {
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("id", id);
        getRxManager().register(HttpFactory.getServiceClient().liveRelated(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<LiveRelatedEntity>>>() {
            @Override
            public void onSucceed(HttpResult<List<LiveRelatedEntity>> result) throws Exception {
                getView().liveRelated(result.getData());
            }

            @Override
            public void onFail(Throwable e) {
                // Only the exception message reaches the view, and the Throwable itself is
                // dropped.
                getView().onLoadFail(e.getMessage());
            }
        })));
    }
}
