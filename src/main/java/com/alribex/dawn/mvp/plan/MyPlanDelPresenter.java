/*
 * Deletes a plan by id through the service client's myPlanDel call. It then signals
 * MyPlanDelHandle.planDel on success, or onLoadFail with the error message.
 */
package com.alribex.dawn.mvp.plan;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class MyPlanDelPresenter extends BasePresenter<MyPlanDelHandle> {

    /**
     * Unlike AddPlanPresenter, the id arrives as a String and is put into the map unchanged, so
     * "12" gives {id="12"}.
     */
    public void myPlanDel(String id) {
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("id", id);

        getRxManager().register(HttpFactory.getServiceClient()
                .myPlanDel(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // The List<String> payload is ignored; the view only learns that the call
                        // succeeded.
                        getView().planDel();
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }
}
