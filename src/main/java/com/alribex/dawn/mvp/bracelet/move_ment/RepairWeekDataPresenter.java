/*
 * Requests a list of RepairDataEntity items for one type from the service client's repairWeekData
 * call and passes it to a RepairDataHandle view via repairData. The day and history presenters
 * send MoveMentEntity lists to RepairWeekDataHandle, but this one uses a different entity and view
 * interface. Failures arrive at onLoadFail as the exception message.
 */
package com.alribex.dawn.mvp.bracelet.move_ment;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.RepairDataEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class RepairWeekDataPresenter extends BasePresenter<RepairDataHandle> {
    public void repairWeekData(String type) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The type is the sole parameter and is sent unchanged.
        map.put("type", type);
        getRxManager().register(HttpFactory.getServiceClient().repairWeekData(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<RepairDataEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<RepairDataEntity>> result) throws Exception {
                        getView().repairData(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
