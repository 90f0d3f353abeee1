/*
 * Fetches recharge data through the service client's rechargeMoneygo call and passes the reply's
 * payload to the RechargeMoneyGoHandle view. Failures go to the view's onLoadFail with the
 * Throwable's message, which Java allows to be null.
 */
package com.alribex.dawn.mvp.recharge;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.wallet.bean.RechargeMoneygoEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class RechargeMoneygoPresenter extends BasePresenter<RechargeMoneyGoHandle> {

    public void rechargeMoneygo() {
        // The map stays empty, so the request carries no parameters at all.
        Map<String, Object> map = new ArrayMap<>();

        getRxManager().register(HttpFactory.getServiceClient().rechargeMoneygo(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<RechargeMoneygoEntity>>() {
                    @Override
                    public void onSucceed(HttpResult<RechargeMoneygoEntity> result) {
                        // getData() is forwarded as is, with no null check, so the view gets
                        // whatever payload the reply holds.
                        getView().rechargeMoneyGo(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
