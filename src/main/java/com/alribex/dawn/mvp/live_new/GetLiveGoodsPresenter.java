/*
 * Loads the goods of one live room by room number through the service client's live_roomGoodsList
 * call. The single LiveGoodBean goes to a GetLiveGoodsHandle view, or the throwable's message goes
 * to onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.LiveGoodBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class GetLiveGoodsPresenter extends BasePresenter<GetLiveGoodsHandle> {
    public void getLiveGoods(String RoomNo) {

        Map<String, String> map = new ArrayMap<>(1);
        // RoomNo is sent under "room_no" as given; nothing here checks it for null or empty.
        map.put("room_no", RoomNo);
        getRxManager().register(HttpFactory.getServiceClient().live_roomGoodsList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<LiveGoodBean>>() {
                    @Override
                    public void onSucceed(HttpResult<LiveGoodBean> result) throws Exception {
                        // The payload type is one LiveGoodBean rather than a List, and it is
                        // forwarded unchanged.
                        getView().getLiveGoods(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
