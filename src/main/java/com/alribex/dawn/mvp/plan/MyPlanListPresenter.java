/*
 * Requests a page of entries from the service client's myPlanList call and passes the
 * PlanListEntity list to MyPlanListHandle.planList. Errors go to onLoadFail with the error
 * message.
 */
package com.alribex.dawn.mvp.plan;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.plan.entity.PlanListEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class MyPlanListPresenter extends BasePresenter<MyPlanListHandle> {

    public void planList(int start) {
        ArrayMap<String, Object> map = new ArrayMap<>(2);
        map.put("start", start);
        // Only start varies between calls; limit is fixed at 10, so start 0 gives {start=0,
        // limit=10}.
        map.put("limit", 10);
        // This uses the same Rx chain as the other presenters here: scheduler transformer, then a
        // TransformObserver wrapping the listener, then registration with the Rx manager.
        getRxManager().register(HttpFactory.getServiceClient()
                .myPlanList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<PlanListEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<PlanListEntity>> result) throws Exception {
                        getView().planList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }
}
