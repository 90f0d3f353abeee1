/*
 * Requests a page of offline stores from the service client's offlineStore call. It forwards the
 * decoded list to OfflineListHandle.offlineList, or the error message to onLoadFail.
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

import java.util.List;

public class OfflineListPresenter extends BasePresenter<OfflineListHandle> {

    public void offlineList(int start) {
        ArrayMap<String, Object> map = new ArrayMap<>(2);
        map.put("start", start);
        // Page size is fixed at 10 and only start varies, so start 10 sends {start=10, limit=10}.
        map.put("limit", 10);
        getRxManager().register(HttpFactory.getServiceClient()
                .offlineStore(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<OfflineStoreEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<OfflineStoreEntity>> httpResult) throws Exception {
                        // The decoded list goes to the view unchanged; this presenter keeps no
                        // state between pages.
                        getView().offlineList(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }

}
