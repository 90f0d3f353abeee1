/*
 * Requests a page of plans filtered by types, lid and style from the service client's planList
 * call. It hands the PlanListEntity list to PlanListHandle.planList, or the error message to
 * onLoadFail.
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

public class PlanListPresenter extends BasePresenter<PlanListHandle> {

    /**
     * Arguments come in the order start, types, lid, style, and none is checked or defaulted.
     * planList(20, 1, 3, 0) fills start=20, limit=10, types=1, style=0, lid=3.
     */
    public void planList(int start, int types,int lid, int style) {
        ArrayMap<String, Object> map = new ArrayMap<>(5);
        map.put("start", start);
        map.put("limit", 10);
        map.put("types", types);
        map.put("style", style);
        map.put("lid", lid);

        getRxManager().register(HttpFactory.getServiceClient()
                .planList(map)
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
