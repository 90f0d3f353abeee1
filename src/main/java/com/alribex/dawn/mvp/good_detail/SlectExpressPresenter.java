/*
 * Loads the LogisticsBean for an order number through the selectExpress service call and delivers
 * it to a SlectExpressHandle view. The order number goes in a one-entry map under order_no, and
 * the subscription is registered with the presenter's RxManager. On success the response data goes
 * to slectExpress; on failure the error message goes to onLoadFail.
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

public class SlectExpressPresenter extends BasePresenter<SlectExpressHandle> {

    public void selectExpress(String orderNo){
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("order_no",orderNo);
        getRxManager().register(HttpFactory.getServiceClient().selectExpress(map)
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
