/*
 * Requests the unread message count with an empty parameter map. It forwards the Integer from the
 * HttpResult to MsgUnreadNumHandle.msgUnreadNum, or the error message to onLoadFail.
 */
package com.alribex.dawn.mvp.msg;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class MsgUnreadNumPresenter extends BasePresenter<MsgUnreadNumHandle> {

    public void msgUnreadNum() {
        ArrayMap<String, Object> map = new ArrayMap<>();

        // The Observable passes through RxHelper's scheduler transformer before subscription, and
        // the subscriber returned by subscribeWith is handed to the presenter's Rx manager.
        getRxManager().register(HttpFactory.getServiceClient()
                .msgUnreadNum(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<Integer>>() {
                    @Override
                    public void onSucceed(HttpResult<Integer> entity) throws Exception {
                        getView().msgUnreadNum(entity.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // getMessage() returns null for throwables built without a message, so the
                        // view can receive a null text.
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }
}
