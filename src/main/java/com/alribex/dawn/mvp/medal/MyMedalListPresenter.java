/*
 * Requests the my-medal list with a limit of 10 and hands each returned MyMedalEntity list to the
 * MyMedalListHandle view. Failures are reported through onLoadFail. The caller's page argument
 * becomes the start parameter, and the subscription is registered with the presenter's Rx manager.
 */
package com.alribex.dawn.mvp.medal;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.entity.MyMedalEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class MyMedalListPresenter extends BasePresenter<MyMedalListHandle> {
    public void myMedalList(int page) {
        ArrayMap<String, Object> map = new ArrayMap<>(2);
        // The argument is named page but is sent under the start key without conversion. So
        // myMedalList(2) sends start=2 and limit=10, and the caller must pass whatever value the
        // endpoint expects for start.
        map.put("start", page);
        map.put("limit", 10);

        getRxManager().register(
                HttpFactory.getServiceClient().myMedalList(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<MyMedalEntity>>>() {
                            @Override
                            public void onSucceed(HttpResult<List<MyMedalEntity>> result) throws Exception {
                                getView().myMedalList(result.getData());
                            }

                            @Override
                            public void onFail(Throwable e) {
                                getView().onLoadFail(e.getMessage());
                            }
                        }))
        );
    }

}
