/*
 * Sends a logout request with an empty parameter map and reports the outcome to the attached
 * SucceedHandle view. A successful response calls succeed(), and a failure passes the throwable's
 * message to onLoadFail. The observer returned by subscribeWith is registered with the presenter's
 * Rx manager.
 */
package com.alribex.dawn.mvp.logout;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class LogoutPresenter extends BasePresenter<SucceedHandle> {
    public void logout() {
        // Zero initial capacity because the request carries no parameters.
        ArrayMap<String, Object> map = new ArrayMap<>(0);

        getRxManager().register(
                HttpFactory.getServiceClient().loginout(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {

                            @Override
                            public void onSucceed(HttpResult<List<String>> result) throws Exception {
                                // The returned string list is ignored; the view learns only that
                                // the call succeeded.
                                getView().succeed();
                            }

                            @Override
                            public void onFail(Throwable e) {
                                getView().onLoadFail(e.getMessage());
                            }
                        }))
        );
    }
}
