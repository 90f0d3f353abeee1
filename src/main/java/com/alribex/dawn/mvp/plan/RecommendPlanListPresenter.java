/*
 * Requests recommended plans for two integer keys through the service client's recommendPlanList
 * call. It forwards the RecommendPlanListEntity list to RecommendPlanListHandle.recommendPlanList,
 * or the error message to onLoadFail.
 */
package com.alribex.dawn.mvp.plan;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.plan.entity.RecommendPlanListEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class RecommendPlanListPresenter extends BasePresenter <RecommendPlanListHandle> {
    /**
     * key1 and key2 go into the map under their own names, with no paging parameters, so
     * planList(2, 5) gives {key1=2, key2=5}.
     */
    public void planList(int key1, int key2) {
        ArrayMap<String, Object> map = new ArrayMap<>(2);
        map.put("key1", key1);
        map.put("key2", key2);

        getRxManager().register(HttpFactory.getServiceClient()
                .recommendPlanList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<RecommendPlanListEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<RecommendPlanListEntity>> entity) throws Exception {
                        // The list from the response goes to the view unchanged.
                        getView().recommendPlanList(entity.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }
}
