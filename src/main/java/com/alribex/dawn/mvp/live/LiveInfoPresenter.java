/*
 * Loads the details of one live session and hands the single entity to a LiveInfoHandle view. The
 * id is taken as an int here, while the other live presenters take it as a String, though all of
 * them send it under the same live_id key. The entity from getData() is passed on unchanged, and
 * failures go to onLoadFail.
 */
package com.alribex.dawn.mvp.live;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.entity.LiveIntroductionEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

/**
 * 设计注释:直播详情信息
 */
public class LiveInfoPresenter extends BasePresenter<LiveInfoHandle> {

    public void liveInfo(int liveId) {
        Map<String, Object> map = new ArrayMap<>(1);
        // The int is autoboxed to an Integer when it is put into the map.
        map.put("live_id", liveId);

        getRxManager().register(HttpFactory.getServiceClient().liveInfo(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<LiveIntroductionEntity>>() {
                    @Override
                    public void onSucceed(HttpResult<LiveIntroductionEntity> result) throws Exception {
                        getView().liveInfo(result.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }
}
