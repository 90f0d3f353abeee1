/*
 * Fetches the live list for one lid and passes the popular entries to the attached LiveListHandle
 * view, or the error message to onLoadFail. The request goes through the shared scheduler helper,
 * and its subscription is registered with the presenter's Rx manager.
 */
package com.alribex.dawn.mvp.intdex_hot;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.fragment.entity.PopularEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class LiveListPresenter extends BasePresenter<LiveListHandle> {

    public void liveList(String lid){
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        params.put("lid",lid);

        getRxManager().register(HttpFactory.getServiceClient().liveList(params).compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<PopularEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<PopularEntity>> result) throws Exception {
                        // Delivers the same PopularEntity list type as the hot course list, but
                        // taken from the liveList endpoint.
                        getView().liveList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));

    }

}
