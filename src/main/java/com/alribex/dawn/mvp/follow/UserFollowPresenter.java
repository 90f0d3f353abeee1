/*
 * Sends a follow request for one user id to the userFollow service call and reports the outcome to
 * a SucceedStringHandle view. The subscription is registered with the presenter's RxManager. On
 * success the view gets the response message rather than its data; on failure it gets the error's
 * message.
 */
package com.alribex.dawn.mvp.follow;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class UserFollowPresenter extends BasePresenter<SucceedStringHandle> {
    public void userFollow(int userId){
        ArrayMap<String,Object> map=new ArrayMap<>(1);
        map.put("user_id",userId);
        getRxManager().register(HttpFactory.getServiceClient().userFollow(map)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<String>>() {

            @Override
            public void onSucceed(HttpResult<String> response) throws Exception {
                // getMsg() is forwarded, so the view shows the server's message text and the
                // string data is ignored.
                getView().succeedStr(response.getMsg());
            }

            @Override
            public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
            }
        })));
    }
}
