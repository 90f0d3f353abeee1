/*
 * Requests profit data for one room through the service client's liveProfit call. The
 * LiveProfitBean goes to a GetLiveProfitHandle view, or the throwable's message goes to
 * onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.LiveProfitBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class GetLiveProfitPresenter extends BasePresenter<GetLiveProfitHandle> {
    public void getLiveProfit(String room_id) {
        Map<String, String> map = new ArrayMap<>(1);
        // This request keys the room by "room_id", not the "room_no" used by the room-info,
        // live-goods and live-end requests, so callers must pass the id rather than the number.
        map.put("room_id", room_id);
        getRxManager().register(HttpFactory.getServiceClient().liveProfit(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<LiveProfitBean>>() {
                    @Override
                    public void onSucceed(HttpResult<LiveProfitBean> result) throws Exception {
                        getView().getLiveProfit(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));

    }
}
