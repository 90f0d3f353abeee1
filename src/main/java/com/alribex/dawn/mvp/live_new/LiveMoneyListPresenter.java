/*
 * Loads one page from the liveMoneyList service call, keyed by room id and type, and delivers the
 * resulting LiveMoneyListBean to a LiveMoneyListHandle view. The payload is one bean rather than a
 * List, and failures pass only the exception message to onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.LiveMoneyListBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

/**
 * @Description: 礼物列表
 */
public class LiveMoneyListPresenter extends BasePresenter<LiveMoneyListHandle> {
    public void liveMoneyList(String roomId,String type,String start) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put("room_id",roomId);
        map.put("type", type);
        map.put("start", start);
        // Page size is fixed at ten; room id, type and start arrive already as strings and are
        // sent unchanged.
        map.put("limit", "10");
        getRxManager().register(HttpFactory.getServiceClient().liveMoneyList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<LiveMoneyListBean>>() {
                    @Override
                    public void onSucceed(HttpResult<LiveMoneyListBean> result) {
                        getView().liveMoneyList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
