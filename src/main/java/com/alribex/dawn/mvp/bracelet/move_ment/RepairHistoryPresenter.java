/*
 * Loads MoveMentEntity history records from the service client's repairHistory call. It delivers
 * the list to a RepairWeekDataHandle view through repairWeekData, the same callback
 * RepairDayDataPresenter uses. Failures go to onLoadFail as the exception message.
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

public class RepairHistoryPresenter extends BasePresenter<RepairWeekDataHandle> {
    public void repairHistory(String start, String type) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("start", start);
        map.put("type", type);
        // The limit is always sent as the string "10", and callers set only start and type, so a
        // different limit means changing this line.
        map.put("limit", "10");
        getRxManager().register(HttpFactory.getServiceClient().repairHistory(map)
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
