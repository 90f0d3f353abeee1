/*
 * Fetches the SenseOfSleepApneaSyndrome list through the service client with an empty parameter
 * map and registers the subscription with the presenter's Rx manager. On success the response's
 * data list goes to the view, and on failure the error message goes to onLoadFail.
 */
package com.alribex.dawn.mvp.bo;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bracelet.chart.bo.entity.SenseOfSleepApneaSyndrome;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class SenseOfSleepApneaSyndromePresenter extends BasePresenter<SenseOfSleepApneaSyndromeHandle> {


    //血氧自测睡眠呼吸暂停综合病症列表接口
    public void commonSenseOfSleepApneaSyndrome() {
        // The call takes no parameters, but the service method's signature takes a map, so an
        // empty one is sent.
        ArrayMap<String, Object> map = new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().commonSenseOfSleepApneaSyndrome(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<SenseOfSleepApneaSyndrome>>>() {

                    @Override
                    public void onSucceed(HttpResult<List<SenseOfSleepApneaSyndrome>> result) throws Exception {
                        // The list is handed over as received, with no null or empty check made
                        // here.
                        getView().commonSenseOfSleepApneaSyndrome(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }


}
