/*
 * Requests comparison statistics for one user id between a start and an end date, and passes the
 * resulting StatisticalBean to the view's contrast method. Failures are reported through
 * onLoadFail with the exception's message.
 */
package com.alribex.dawn.mvp.body_fat;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bodyfat.entity.StatisticalBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class BodyFatUserContrastPresenter extends BasePresenter<BodyFatUserContrastHandle> {

    //用户自测统计-对比
    public void contrast(String id, String startData, String endData) {
        ArrayMap<String, Object> map = new ArrayMap<>(3);
        map.put("id", id);
        // The startData and endData parameters go out under the keys "startDate" and "endDate".
        // The values are passed as given, so the caller decides their format.
        map.put("startDate", startData);
        map.put("endDate", endData);
        getRxManager().register(HttpFactory.getServiceClient().contrast(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<StatisticalBean>>() {

                    @Override
                    public void onSucceed(HttpResult<StatisticalBean> result) throws Exception {
                        getView().contrast(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
