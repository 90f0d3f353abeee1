/*
 * Uploads one movement record made of time, type, take_time, distance, calorie and a map string to
 * the service client's upMotion call. Afterward it signals the SucceedHandle view through
 * succeed(), without reading the response payload. On failure the exception message goes to
 * onLoadFail.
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

public class upMotionPresenter extends BasePresenter<SucceedHandle> {
    public void upMotion(String time, String type, String take_time, String distance, String calorie, String map1) {
        // The capacity of 6 matches the six keys put below.
        ArrayMap<String, String> map = new ArrayMap<>(6);
        map.put("time", time);
        map.put("type", type);
        map.put("take_time", take_time);
        map.put("distance", distance);
        map.put("calorie", calorie);
        // The argument map1 is sent under the key "map", not "map1", because the local variable
        // map is the request map itself.
        map.put("map", map1);
        getRxManager().register(HttpFactory.getServiceClient().upMotion(map)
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
