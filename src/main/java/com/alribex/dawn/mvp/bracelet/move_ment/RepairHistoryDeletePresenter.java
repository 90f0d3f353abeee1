/*
 * Asks the service client's repairHistoryDelete call to remove the record with the given id, then
 * tells the attached SucceedHandle view through succeed(). The HttpResult<List<String>> payload is
 * ignored, and only whether the request succeeded matters. On failure the exception message is
 * passed to onLoadFail.
 */
package com.alribex.dawn.mvp.bracelet.move_ment;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class RepairHistoryDeletePresenter extends BasePresenter<SucceedHandle> {
    public void repairHistoryDelete(String id) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The id is the only parameter, and a null id is still put in the map as a null value.
        map.put("id", id);
        getRxManager().register(HttpFactory.getServiceClient().repairHistoryDelete(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
