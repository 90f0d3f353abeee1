/*
 * Loads paged video lists, either without a user id or for a given user id, and delivers both to
 * the same myVideoList callback of a MyVideoListHandle view. Each call sends start plus a fixed
 * limit of 10 and registers its subscription with the presenter's RxManager; failures go to
 * onLoadFail.
 */
package com.alribex.dawn.mvp.video;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class MyVideoListPresenter extends BasePresenter<MyVideoListHandle> {
    public void myVideoList(int start){
        // The map is sized for its two entries; start comes from the caller while limit is
        // hard-coded, so every request asks for 10 items.
        ArrayMap<String,Object> map=new ArrayMap<>(2);
        map.put("start",start);
        map.put("limit",10);
        getRxManager().register(HttpFactory.getServiceClient().myVideoList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<MyFavoriteEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<MyFavoriteEntity>> result) throws Exception {
                       getView().myVideoList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
    /**
     * Differs from myVideoList only in the extra user_id key and the userVideoList endpoint;
     * results land in the same view callback, so a view that issues both must track which request
     * it made.
     */
    public void userVideoList(String userId,int start){
        ArrayMap<String,Object> map=new ArrayMap<>(3);
        map.put("user_id",userId);
        map.put("start",start);
        map.put("limit",10);
        getRxManager().register(HttpFactory.getServiceClient().userVideoList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<MyFavoriteEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<MyFavoriteEntity>> result) throws Exception {
                        getView().myVideoList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
