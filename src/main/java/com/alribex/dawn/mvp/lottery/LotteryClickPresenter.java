/*
 * Issues the lottery-click request with no parameters. It passes the response's message and string
 * data to the LotteryClickHandle view, or the error message to onLoadFail on failure. The observer
 * returned by subscribeWith is handed to the presenter's Rx manager.
 */
package com.alribex.dawn.mvp.lottery;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class LotteryClickPresenter extends BasePresenter<LotteryClickHandle> {
    public void lotteryClick() {
        Map<String, Object> map = new ArrayMap<>(0);

        getRxManager().register(
                HttpFactory.getServiceClient().lotteryClick(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<String>>() {
                            @Override
                            public void onSucceed(HttpResult<String> result) throws Exception {
                                // Both fields are forwarded unchanged, and neither is checked
                                // before the view receives it.
                                getView().lotteryClick(result.getMsg(),result.getData());
                            }

                            @Override
                            public void onFail(Throwable e) {
                                // Throwable.getMessage may return null, and in that case the view
                                // receives null.
                                getView().onLoadFail(e.getMessage());
                            }
                        }))
        );
    }
}
