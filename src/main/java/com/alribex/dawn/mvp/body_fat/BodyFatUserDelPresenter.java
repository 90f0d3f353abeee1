/*
 * Deletes a body-fat user by id through the service client and calls succeed on the SucceedHandle
 * view when the request completes without error. Failures go to onLoadFail with the exception's
 * message.
 */
package com.alribex.dawn.mvp.body_fat;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class BodyFatUserDelPresenter extends BasePresenter<SucceedHandle> {

    //用户自测-删除
    public void bfsUserDel(String id) {
        // Default-capacity map holding only the "id" field.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", id);
        getRxManager().register(HttpFactory.getServiceClient().bfsUserDel(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {

                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // Only the fact of success is used, and the List<String> payload is not
                        // read.
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
