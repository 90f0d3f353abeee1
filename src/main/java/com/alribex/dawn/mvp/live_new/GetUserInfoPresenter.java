/*
 * Looks up one user in one room through the service client's seeLiveUser call. The
 * RoomMemberInfoBean goes to a GetUserInfoHandle view, or the failure message goes to onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.RoomMemberInfoBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class GetUserInfoPresenter extends BasePresenter<GetUserInfoHandle> {
    /**
     * The argument order is room first, then user. Both are strings, so swapping them still
     * compiles and sends each value under the other's key.
     */
    public void getUserInfo(String room_id, String user_id) {

        Map<String, String> map = new ArrayMap<>(1);
        map.put("user_id", user_id);
        map.put("room_id", room_id);
        getRxManager().register(HttpFactory.getServiceClient().seeLiveUser(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<RoomMemberInfoBean>>() {
                    @Override
                    public void onSucceed(HttpResult<RoomMemberInfoBean> result) {
                        getView().getUserInfo(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
