/*
 * Loads the home array data from the network service and passes it to the bound HomearrayHandle.
 * The request is composed with RxHelper's scheduler transform and wrapped in a TransformObserver.
 * It is then registered with the presenter's Rx manager.
 */
package com.alribex.dawn.home.presenter;

import com.alribex.dawn.home.bean.Homearray;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class HomearrayPresenter extends BasePresenter<HomearrayHandle> {
    public void homeArray() {
        getRxManager().register(HttpFactory.getServiceClient().homearray()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<Homearray>>() {
                    @Override
                    public void onSucceed(HttpResult<Homearray> result) throws Exception {
                        // Only the data payload goes to the view. On failure the view gets just
                        // the exception's message through onLoadFail instead.
                        getView().homeArrayList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }


}
