/*
 * Fetches lottery-see entries as LickDrawEntity items, with no request parameters, and delivers
 * them to the LotterySeeHandle view through lotterySuccess. A failed request instead reports the
 * throwable's message through onLoadFail. Each call starts a new request whose observer is
 * registered with the presenter's Rx manager.
 */
package com.alribex.dawn.mvp.lottery;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.luckydraw.entity.LickDrawEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class LotterySeePresenter extends BasePresenter<LotterySeeHandle> {
    public void lotterySee() {
        // Sized for zero entries because the endpoint is called without parameters.
        Map<String, Object> map = new ArrayMap<>(0);

        getRxManager().register(
                HttpFactory.getServiceClient().lotterySee(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<LickDrawEntity>>>() {
                            @Override
                            public void onSucceed(HttpResult<List<LickDrawEntity>> result) throws Exception {
                                // The view callback's name differs from this presenter method's
                                // name; the data list goes through unchanged.
                                getView().lotterySuccess(result.getData());
                            }

                            @Override
                            public void onFail(Throwable e) {
                                getView().onLoadFail(e.getMessage());
                            }
                        }))
        );
    }
}
