/*
 * Submits a step value to the service client's userDaKa endpoint and reports the outcome to a
 * SucceedHandle view. The call uses RxHelper's scheduler helper and a TransformObserver and is
 * registered with the Rx manager. Success calls succeed() without data, and failure passes the
 * exception message to onLoadFail.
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

public class UserDaKaPresenter extends BasePresenter<SucceedHandle> {
    public void userDaka(String step) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // step is sent as the caller's string, with no parsing or range check here.
        params.put("step", step);
        getRxManager().register(HttpFactory.getServiceClient().userDaKa(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // The response list is not read, and only the fact of success reaches the
                        // view.
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
