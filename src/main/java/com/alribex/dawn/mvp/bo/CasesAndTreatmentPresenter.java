/*
 * Loads one CasesAndTreatment record for a given type through the service client and registers the
 * subscription with the presenter's Rx manager. On success the response's data goes to the view's
 * dataCasesAndTreatmentMethods, and on failure the error message goes to onLoadFail.
 */
package com.alribex.dawn.mvp.bo;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bracelet.chart.bo.entity.CasesAndTreatment;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class CasesAndTreatmentPresenter extends BasePresenter<CasesAndTreatmentHandle> {

    //血氧自测病历详情获取接口
    public void dataCasesAndTreatmentMethods(String type) {
        // Capacity 1 matches the single "type" field in the request map.
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("type", type);
        getRxManager().register(HttpFactory.getServiceClient().dataCasesAndTreatmentMethods(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<CasesAndTreatment>>() {

                    @Override
                    public void onSucceed(HttpResult<CasesAndTreatment> result) throws Exception {
                        getView().dataCasesAndTreatmentMethods(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // getMessage() can be null for exceptions built without a message, and it
                        // is passed on unchanged.
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
