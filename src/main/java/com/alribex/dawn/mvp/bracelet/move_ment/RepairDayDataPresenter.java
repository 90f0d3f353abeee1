/*
 * Requests a list of MoveMentEntity records for a given date and type from the service client's
 * repairDayData call. The presenter is bound to RepairWeekDataHandle and delivers its result
 * through repairWeekData, so any view implementing that interface can host it. Errors reach
 * onLoadFail as the exception message.
 */
package com.alribex.dawn.mvp.bracelet.move_ment;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class RepairDayDataPresenter extends BasePresenter<RepairWeekDataHandle> {


    public void repairDayData(String date, String type) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Both values are sent as given, with no checks or formatting.
        map.put("date", date);
        map.put("type", type);
        getRxManager().register(HttpFactory.getServiceClient().repairDayData(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<MoveMentEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<MoveMentEntity>> result) throws Exception {
                        getView().repairWeekData(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
