/*
 * Submits a map of label id lists under the single "lid" key to threeLoginMobileLabel and hands
 * the response message to a ThreeLoginMobileLabelHandle view.
 */
package com.alribex.dawn.mvp.wei_xin_login;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class ThreeLoginMobileLabelPresenter extends BasePresenter<ThreeLoginMobileLabelHandle> {

    public void threeLoginMobileLabel(Map<String, List<String>> lid) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The nested map is placed in the request as one value; how it is encoded depends on the
        // service client.
        params.put("lid", lid);
        getRxManager().register(HttpFactory.getServiceClient().threeLoginMobileLabel(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // The view gets result.getMsg(), not the data list, and no code check is
                        // made, so any non-failing response counts as done.
                        getView().threeLoginMobileLabel(result.getMsg());

                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));

    }
}
