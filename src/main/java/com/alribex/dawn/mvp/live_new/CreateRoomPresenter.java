/*
 * Creates a live room. startLive packs six string fields into a request map and sends it through
 * the service client's createRoom call. On success the returned StartLiveBean goes straight to the
 * StartLiveHandle view; on failure the view gets the throwable's message through onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.StartLiveBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class CreateRoomPresenter extends BasePresenter<StartLiveHandle> {


    /**
     * Parameter names differ from the request keys: labelId goes out as "lid", topGoodsId as
     * "top_goods".
     */
    public void startLive(String title, String img, String labelId, String type, String gids, String topGoodsId) {
        Map<String, String> map = new ArrayMap<>(1);
        map.put("title", title);
        // The img argument is sent as "room_img" and gids as "goods_ids". Because gids is a single
        // string, any joining of several ids must happen before this call.
        map.put("room_img", img);
        map.put("lid", labelId);
        map.put("type", type);
        map.put("goods_ids", gids);
        map.put("top_goods", topGoodsId);
        getRxManager().register(HttpFactory.getServiceClient().createRoom(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<StartLiveBean>>() {
                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }

                    @Override
                    public void onSucceed(HttpResult<StartLiveBean> result) {
                        // The bean goes to the view with no null check, so startLive receives
                        // whatever data the response holds.
                        StartLiveBean startLiveBean = result.getData();
                        getView().startLive(startLiveBean);
                    }
                })));
    }
}
