/*
 * Asks the server whether a key identifies a user and passes the integer answer to a
 * GetUserIsHandle. The key is the only request field, and the response arrives as
 * HttpResult<Integer>. Errors are reported through onLoadFail with the exception message.
 */
package com.alribex.dawn.mvp.course;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class GetUserIsPresenter extends BasePresenter<GetUserIsHandle> {
    /**
     * 是否用户
     *
     * @param key 通过输入的instructions确定
     */
    public void getUserIs(String key) {
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("key", key);
        getRxManager().register(HttpFactory.getServiceClient().getUserIs(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<Integer>>() {
            @Override
            public void onSucceed(HttpResult<Integer> result) throws Exception {
                // intValue() unboxes the Integer, so the response must carry a non-null value
                // before the view is called.
                getView().getUserIs(result.getData().intValue());
            }

            @Override
            public void onFail(Throwable e) {
                getView().onLoadFail(e.getMessage());
            }
        })));
    }
}
