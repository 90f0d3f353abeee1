/*
 * Requests a reward from the service client and reports the outcome to a SucceedHandle view. The
 * call uses RxHelper's scheduler helper and a TransformObserver and is registered with the
 * presenter's Rx manager. Success calls succeed() without data, and failure passes the exception
 * message to onLoadFail.
 */
package com.alribex.dawn.mvp.bracelet.sign;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class RewardPresenter extends BasePresenter<SucceedHandle> {

    public void reward() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The empty parameter map means the request carries no arguments.
        getRxManager().register(HttpFactory.getServiceClient().getReward(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // The List<String> response body is not read here.
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
