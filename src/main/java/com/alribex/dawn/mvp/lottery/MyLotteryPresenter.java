/*
 * Requests my-lottery records with the caller's start value and a fixed limit of 10. It passes the
 * returned MyPrizeEntity list to the MyLotteryHandle view, or the error message to onLoadFail. The
 * subscription is registered with the presenter's Rx manager.
 */
package com.alribex.dawn.mvp.lottery;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.luckydraw.entity.MyPrizeEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class MyLotteryPresenter extends BasePresenter<MyLotteryHandle> {
    public void myLottery(int start) {
        // Capacity 2 matches the two parameters put below.
        Map<String, Object> map = new ArrayMap<>(2);
        // start is sent exactly as given and is not range-checked. For example, myLottery(20)
        // sends start=20 and limit=10.
        map.put("start", start);
        map.put("limit", 10);

        getRxManager().register(
                HttpFactory.getServiceClient().myLottery(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<MyPrizeEntity>>>() {

                            @Override
                            public void onSucceed(HttpResult<List<MyPrizeEntity>> result) throws Exception {
                                getView().myLottery(result.getData());
                            }

                            @Override
                            public void onFail(Throwable e) {
                                getView().onLoadFail(e.getMessage());
                            }
                        }))
        );
    }
}
