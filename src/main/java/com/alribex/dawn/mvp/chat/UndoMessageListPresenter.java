/*
 * Fetches the UnreadMsgEntity list for a single chat id and delivers it to the
 * UndoMessageListHandle view's undoMessageList, or delivers the failure message to onLoadFail. The
 * request follows the shared chain of service call, RxHelper compose, TransformObserver and
 * rx-manager registration.
 */
package com.alribex.dawn.mvp.chat;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.chat.entity.UnreadMsgEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class UndoMessageListPresenter extends BasePresenter<UndoMessageListHandle> {
    public void undoMessageList(int chat_id) {
        // Typed with Object values so the int chat_id is stored as a boxed Integer rather than a
        // string; for example, 42 goes in as Integer 42.
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        params.put("chat_id", chat_id);
        getRxManager().register(HttpFactory.getServiceClient().undoMessageList(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<UnreadMsgEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<UnreadMsgEntity>> httpResult) throws Exception {
                        getView().undoMessageList(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
