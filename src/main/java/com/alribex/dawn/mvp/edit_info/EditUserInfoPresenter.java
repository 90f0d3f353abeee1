/*
 * Sends one key/value pair to the editUserInfo service call and reports the result to a
 * SucceedStringHandle view. The pair always goes under the fixed request names "key" and "value",
 * so this one method serves any single field the server accepts. The subscription is registered
 * with the presenter's RxManager.
 */
package com.alribex.dawn.mvp.edit_info;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class EditUserInfoPresenter extends BasePresenter<SucceedStringHandle> {
    public void editUserInfo(String key, String value){
        ArrayMap<String,Object> map=new ArrayMap<>(2);
        map.put("key",key);
        map.put("value",value);
        getRxManager().register(HttpFactory.getServiceClient().editUserInfo(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<String>>() {

                    @Override
                    public void onSucceed(HttpResult<String> response) throws Exception {
                        // Forwards getData(), the string payload, unlike UserFollowPresenter,
                        // which forwards getMsg().
                        getView().succeedStr(response.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                       getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
