/*
 * Requests help content for one type from the network service and delivers it to the attached
 * getHelpMsgHandle view. getHelpMsg builds the request parameters and passes the call through the
 * shared RxHelper scheduler transformer. It then subscribes a TransformObserver and registers that
 * subscription with the presenter's Rx manager. Its two listener callbacks route either the
 * payload or the error text back into the view.
 */
package com.alribex.dawn.mvp.help_msg;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.setting.entity.QuestionEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class getHelpMsgPresenter extends BasePresenter<getHelpMsgHandle> {


    public void getHelpMsg(String type){
        // Capacity of one matches the single type key this request sends.
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        params.put("type", type);
        // The observer returned by subscribeWith goes to the presenter's Rx manager rather than
        // into a field, so this presenter keeps no per-request state of its own.
        getRxManager().register(
                HttpFactory.getServiceClient().getHelpMsg(params).compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<QuestionEntity>>() {
                                                                                         @Override
                                                                                         public void onSucceed(HttpResult<QuestionEntity> result) throws Exception {
                                                                                             // Only the payload from getData reaches the view;
                                                                                             // the rest of the HttpResult wrapper stops at this
                                                                                             // callback.
                                                                                             getView().getHelMsgSuccess(result.getData());
                                                                                         }

                                                                                         @Override
                                                                                         public void onFail(Throwable e) {
                                                                                             // Failures reach the view only as the exception's
                                                                                             // message text, through onLoadFail, which the view
                                                                                             // gets through BaseView rather than from
                                                                                             // getHelpMsgHandle itself.
                                                                                             getView().onLoadFail(e.getMessage());
                                                                                         }
                                                                                     }
                        ))
        );
    }
}
