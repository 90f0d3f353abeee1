/*
 * Loads the current session list and passes it to the SessionListHandle view's sessionList, or
 * passes the error message to onLoadFail. No arguments are needed. The request is composed with
 * RxHelper's transformer and observed through a TransformObserver whose subscription the rx
 * manager registers.
 */
package com.alribex.dawn.mvp.chat;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.chat.entity.MsgChatListEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class SessionListPresenter extends BasePresenter<SessionListHandle> {
    public void sessionList() {
        // Left empty, so the endpoint receives no parameter fields at all.
        ArrayMap<String, String> params = new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().sessionList(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<MsgChatListEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<MsgChatListEntity>> httpResult) throws Exception {
                        getView().sessionList(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));

    }
}
