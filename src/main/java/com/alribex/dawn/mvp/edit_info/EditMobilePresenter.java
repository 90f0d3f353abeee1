/*
 * Sends a verification code and a new mobile value to the editMobile service call and reports the
 * outcome to a SucceedHandle view. editMobile builds a two-entry request map and registers the
 * subscription with the presenter's RxManager. On success it calls succeed() without reading the
 * response's list data; on failure it hands the throwable's message to onLoadFail.
 */
package com.alribex.dawn.mvp.edit_info;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class EditMobilePresenter extends BasePresenter<SucceedHandle> {
    public void editMobile(String code, String mobile){
        ArrayMap<String,Object> map=new ArrayMap<>(2);
        map.put("code",code);
        map.put("mobile",mobile);
        getRxManager().register(HttpFactory.getServiceClient().editMobile(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {

                    @Override
                    public void onSucceed(HttpResult<List<String>> response) throws Exception {
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                      // getMessage() is null for exceptions created without a message, and that
                      // null reaches the view unchanged.
                      getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
