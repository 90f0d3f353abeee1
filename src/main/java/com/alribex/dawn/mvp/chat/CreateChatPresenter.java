/*
 * Asks the server to create a chat of a given type with another user and forwards the CreateChat
 * payload to the CreateChatHandle view. The request runs through the same compose,
 * TransformObserver and rx-manager registration chain as the other presenters here. Errors reach
 * onLoadFail as the throwable's message string.
 */
package com.alribex.dawn.mvp.chat;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.chat.entity.CreateChat;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class CreateChatPresenter extends BasePresenter<CreateChatHandle> {

    public void createChat(String type, String to_user_id) {
        ArrayMap<String, String> params = new ArrayMap<>(1);
        // Both arguments are sent as given under their snake_case keys; ArrayMap accepts null
        // values, so a null argument is put into the map as is.
        params.put("type", type);
        params.put("to_user_id", to_user_id);
        getRxManager().register(HttpFactory.getServiceClient().createChat(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<CreateChat>>() {
                    @Override
                    public void onSucceed(HttpResult<CreateChat> httpResult) throws Exception {
                        getView().createChat(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));

    }
}
