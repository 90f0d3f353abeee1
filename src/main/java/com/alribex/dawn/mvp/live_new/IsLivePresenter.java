/*
 * Asks the server for an IsLiveBean through the isLive service call, sending an empty parameter
 * map, and routes the outcome to the attached IsLiveHandle view. The subscription is handed to the
 * presenter's Rx manager, and success and failure each end in exactly one view callback.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.IsLiveBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class IsLivePresenter extends BasePresenter<IsLiveHandle> {
    public void getIsLive() {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        getRxManager().register(HttpFactory.getServiceClient().isLive(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<IsLiveBean>>() {
                    @Override
                    public void onSucceed(HttpResult<IsLiveBean> result) throws Exception {
                        // The whole IsLiveBean payload goes to the view unchanged; this presenter
                        // does no checking of its own.
                        getView().isLive(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Only the exception message reaches the view, and Throwable.getMessage
                        // can be null for exceptions built without one.
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
