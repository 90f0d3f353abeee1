/*
 * Pages the problem list from an integer start and hands the ProblemListEntity results to the
 * ProblemListHandle view's problemList, or hands the error message to onLoadFail. The request goes
 * through the shared compose, TransformObserver and rx-manager chain.
 */
package com.alribex.dawn.mvp.circle;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.circle.entity.ProblemListEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class ProblemListPresenter extends BasePresenter<ProblemListHandle> {
    /**
     * Named problemSeeList but calls the problemList endpoint and view callback. Only start is
     * sent, boxed as an Integer with no limit, so the page size is left to the server.
     */
    public void problemSeeList(int start) {
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        params.put("start", start);
        getRxManager().register(HttpFactory.getServiceClient().problemList(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<ProblemListEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<ProblemListEntity>> httpResult) throws Exception {
                        getView().problemList(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
