/*
 * Loads one page from the liveUserList service call and delivers the result as a LiveMoneyListBean
 * to a LiveMoneyListHandle view, the same callback LiveMoneyListPresenter uses. A screen attached
 * to this presenter therefore has to implement LiveMoneyListHandle, and its liveMoneyList method
 * can receive results from either endpoint.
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

public class LiveUserListPresenter extends BasePresenter<LiveMoneyListHandle> {
    public void liveUserList(String type,String start) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        // No room id is sent, unlike LiveMoneyListPresenter; only type, start and the fixed limit
        // of ten.
        map.put("type", type);
        map.put("start", start);
        map.put("limit", "10");
        getRxManager().register(HttpFactory.getServiceClient().liveUserList(map)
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
