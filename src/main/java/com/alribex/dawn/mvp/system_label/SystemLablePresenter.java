/*
 * Loads system labels filtered by a caller-supplied type string and passes the resulting
 * SystemLabel list to a SystemLableHandle view, with failures routed to onLoadFail.
 */
package com.alribex.dawn.mvp.system_label;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class SystemLablePresenter extends BasePresenter<SystemLableHandle> {

    public void systemLable(String type) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The type is the only request parameter; passing null still puts a "type" key in the map,
        // with a null value.
        params.put("type", type);

        getRxManager().register(HttpFactory.getServiceClient().systemLable(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<SystemLabel>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<SystemLabel>> result) throws Exception {
                        // The payload goes to the view as is; the HttpResult code and message are
                        // ignored on this path.
                        getView().systemLable(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
