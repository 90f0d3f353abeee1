/*
 * Sends a follow request for one user id to the userFollow service call and passes the server's
 * string reply to a SucceedStringHandle view. Unlike the other presenters here, its parameter map
 * holds Integer values, so the service method it calls has to accept that map type.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class UserFollowPresenter extends BasePresenter<SucceedStringHandle> {
    public void userFollow(int userId) {
        ArrayMap<String, Integer> map = new ArrayMap<>(1);
        map.put("user_id", userId);
        getRxManager().register(HttpFactory.getServiceClient().userFollow(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<String>>() {
                    @Override
                    public void onSucceed(HttpResult<String> result) throws Exception {
                        // The view gets the data string, whereas LiveCertificationPresenter passes
                        // the message to the same callback.
                        getView().succeedStr(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
