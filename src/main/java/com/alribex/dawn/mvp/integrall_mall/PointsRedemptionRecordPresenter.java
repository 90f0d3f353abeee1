/*
 * Loads a page of points exchange records from the pointsRedemptionRecord endpoint and passes them
 * to the attached PointsRedemptionRecordHandle view. The page is selected by the start and limit
 * strings, sent unchanged in the parameter map. The call is composed with the shared scheduler
 * helper, and its subscription is registered with the presenter's Rx manager. Errors reach the
 * view only as message text through onLoadFail.
 */
package com.alribex.dawn.mvp.integrall_mall;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.integralmall.entity.PointsExchangeRecordEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class PointsRedemptionRecordPresenter extends BasePresenter<PointsRedemptionRecordHandle> {

    public void getRecord(String start,String limit){

        // Default capacity is used here, although exactly two keys are put.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("start", start);
        params.put("limit", limit);
        // Registering the observer with the Rx manager is the only place this request's
        // subscription is kept.
        getRxManager().register(
                HttpFactory.getServiceClient().pointsRedemptionRecord(params).compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<PointsExchangeRecordEntity>>>() {
                                                                                         @Override
                                                                                         public void onSucceed(HttpResult<List<PointsExchangeRecordEntity>> result) throws Exception {
                                                                                             // The record list from getData is passed through
                                                                                             // unchanged to the view method of the same name.
                                                                                             getView().getRecord(result.getData());
                                                                                         }

                                                                                         @Override
                                                                                         public void onFail(Throwable e) {
                                                                                             // The failure path calls onLoadFail, which comes
                                                                                             // through BaseView rather than from
                                                                                             // PointsRedemptionRecordHandle itself.
                                                                                             getView().onLoadFail(e.getMessage());
                                                                                         }
                                                                                     }
                        ))
        );


    }

}
