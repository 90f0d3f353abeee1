/*
 * Loads the room list page by page through the liveIndexList service call and hands each page to a
 * LiveListNewHandle view. The caller provides lid, search text and the start value, while the page
 * size is fixed at ten; failures reach onLoadFail as a message only.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.RoomListBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

/**
 * @Description: 直播列表
 */
public class LiveListPresenter extends BasePresenter<LiveListNewHandle> {
    public void getLiveIndexList(String lid, String text,int start) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("lid",lid);
        // The int start is turned into text by string concatenation, so start 20 is sent as "20".
        map.put("start",start+"");
        map.put("limit","10");
        // text is stored as given; ArrayMap accepts a null value, so no default is substituted
        // here.
        map.put("text",text);
        getRxManager().register(HttpFactory.getServiceClient().liveIndexList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<RoomListBean>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<RoomListBean>> result) {
                        getView().getLiveList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
