/*
 * Loads one offline store by id through the service client's offlineStoreSee call and passes the
 * OfflineStoreEntity to OfflineDetailHandle.offlineDetail. Failures reach onLoadFail with the
 * throwable's message.
 */
package com.alribex.dawn.mvp.offline;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.offline.entity.OfflineStoreEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class OfflineDetailPresenter extends BasePresenter <OfflineDetailHandle> {

    public void offlineDetail(int id) {
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        // The id is the only request parameter; for id 42 the map is {id=42}.
        map.put("id", id);
        // Scheduling comes from RxHelper's transformer, and the subscription is handed to the Rx
        // manager.
        getRxManager().register(HttpFactory.getServiceClient()
                .offlineStoreSee(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<OfflineStoreEntity>>() {
                    @Override
                    public void onSucceed(HttpResult<OfflineStoreEntity> httpResult) throws Exception {
                        getView().offlineDetail(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }

}
