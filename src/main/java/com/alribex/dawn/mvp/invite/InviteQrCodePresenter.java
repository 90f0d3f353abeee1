/*
 * Requests an invitation QR code string from the inviteQrCode endpoint and passes it to the
 * attached view through the shared SucceedStringHandle contract. Because it uses that generic
 * string callback rather than its own handle type, any view implementing SucceedStringHandle can
 * host this presenter. The call is composed with the shared scheduler helper, and its subscription
 * is registered with the presenter's Rx manager. Failures go to onLoadFail as message text.
 */
package com.alribex.dawn.mvp.invite;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class InviteQrCodePresenter extends BasePresenter<SucceedStringHandle> {





    /**
     * Takes no input; every call sends the same empty request.
     */
    public void inviteQrCode(){
        // Left empty, so the request sends no parameters.
        ArrayMap<String, Object> params = new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().inviteQrCode(params).compose(RxHelper.rxSchedulerHelper())
                                                                                                  .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<String>>() {
                                                                                                                    @Override
                                                                                                                    public void onSucceed(HttpResult<String> result) throws Exception {
                                                                                                                        // The String payload from getData is handed to
                                                                                                                        // succeedStr as is, with no decoding or checking
                                                                                                                        // here.
                                                                                                                        getView().succeedStr(result.getData());
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public void onFail(Throwable e) {
                                                                                                                      // Only the exception message reaches the view.
                                                                                                                      getView().onLoadFail(e.getMessage());
                                                                                                                    }
                                                                                                                }
        )));

    }

}
