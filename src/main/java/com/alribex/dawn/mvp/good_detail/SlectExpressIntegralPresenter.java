/*
 * Loads the LogisticsBean for an order number through the selectExpressIntegral service call and
 * passes it to a SlectExpressHandle view. Its request shape and callbacks match
 * SlectExpressPresenter, and only the service method differs. Any view implementing
 * SlectExpressHandle can therefore be served by either presenter. The subscription is registered
 * with the presenter's RxManager.
 */
package com.alribex.dawn.mvp.good_detail;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.shop_order.entity.LogisticsBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class SlectExpressIntegralPresenter extends BasePresenter<SlectExpressHandle> {
    public void selectExpressIntegral(String orderNo){
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("order_no",orderNo);
        getRxManager().register(HttpFactory.getServiceClient().selectExpressIntegral(map)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<LogisticsBean>>() {
            @Override
            public void onSucceed(HttpResult<LogisticsBean> response) throws Exception {
                getView().slectExpress(response.getData());
            }

            @Override
            public void onFail(Throwable e) {
                getView().onLoadFail(e.getMessage());
            }
        })));
    }
}
