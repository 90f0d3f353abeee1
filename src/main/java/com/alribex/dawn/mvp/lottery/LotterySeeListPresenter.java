/*
 * Requests the lottery-see list with an empty parameter map. It hands the resulting string list to
 * the LotterySeeListHandle view, or the failure message to onLoadFail. The request is composed
 * with RxHelper.rxSchedulerHelper() and observed through a TransformObserver, and that observer is
 * registered with the presenter's Rx manager.
 */
package com.alribex.dawn.mvp.lottery;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class LotterySeeListPresenter extends BasePresenter<LotterySeeListHandle> {
    public void lotterySeeList() {
        Map<String, Object> map = new ArrayMap<>(0);

        getRxManager().register(
                HttpFactory.getServiceClient().lotterySeeList(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                            @Override
                            public void onSucceed(HttpResult<List<String>> result) throws Exception {
                                // The data list is passed straight through, with no copy or null
                                // check.
                                getView().lotterySeeList(result.getData());
                            }

                            @Override
                            public void onFail(Throwable e) {
                                getView().onLoadFail(e.getMessage());
                            }
                        }))
        );
    }
}
