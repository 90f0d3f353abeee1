/*
 * Loads room details for one room number through the service client's getLiveRoomInfo call. The
 * RoomInfoBean goes to a GetRoomInfoHandle view, or a failure text goes to onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.RoomInfoBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class GetRoomInfoPresenter extends BasePresenter<GetRoomInfoHandle> {

    public void getRoomInfo(String room_no) {
        Map<String, String> map = new ArrayMap<>(1);
        map.put("room_no", room_no);
        getRxManager().register(HttpFactory.getServiceClient().getLiveRoomInfo(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<RoomInfoBean>>() {
                    @Override
                    public void onSucceed(HttpResult<RoomInfoBean> result) {
                        getView().getRoomInfo(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Unlike its sibling presenters, this passes e.toString(). The view
                        // therefore receives the exception's class name followed by its message,
                        // not the message alone.
                        getView().onLoadFail(e.toString());
                    }
                })));
    }


}
