/*
 * Fetches the end-of-live data for one room number through the service client's getRoomEnd call.
 * The LiveEndBean goes to a GetLiveEndHandle view, or the throwable's message goes to onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.LiveEndBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class GetLiveEndPresenter extends BasePresenter<GetLiveEndHandle> {

    public void getLiveEnd(String RoomNo) {
        Map<String, String> map = new ArrayMap<>(1);
        // The room is identified by its number under "room_no", the same key that
        // GetLiveGoodsPresenter and GetRoomInfoPresenter send.
        map.put("room_no", RoomNo);
        getRxManager().register(HttpFactory.getServiceClient().getRoomEnd(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<LiveEndBean>>() {
                    @Override
                    public void onSucceed(HttpResult<LiveEndBean> result) throws Exception {
                        // The payload reaches getLiveEnd unchecked, so the view gets whatever
                        // getData returns.
                        getView().getLiveEnd(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }

}
