/*
 * Submits a certification request built from name, mobile, card, card face and card country to the
 * liveCertification service call and reports the outcome to a SucceedStringHandle view. Each
 * argument maps one to one onto a form key, and none is validated or trimmed here before sending.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class LiveCertificationPresenter extends BasePresenter<SucceedStringHandle> {
    public void liveCertification(String name, String mobile, String card, String cardFace, String cardCountry) {
        ArrayMap<String, String> map = new ArrayMap<>(5);
        map.put("name",name);
        map.put("mobile",mobile);
        map.put("card",card);
        // The camelCase parameter names become the server's snake_case keys here and on the next
        // line.
        map.put("card_face",cardFace);
        map.put("card_country",cardCountry);
        getRxManager().register(HttpFactory.getServiceClient().liveCertification(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) {
                        // The view receives the server's message text, not the data, since the
                        // List<String> payload is ignored on success.
                        getView().succeedStr(result.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
