/*
 * Adds a goods item to the cart through the goodsAddCart1 service call and reports the result to a
 * GoodAddCartHandle view. goodAddCart maps its four string arguments to request keys and registers
 * the subscription with the presenter's RxManager. On success it passes the response message, not
 * its list data, to addCart; failures go to onLoadFail.
 */
package com.alribex.dawn.mvp.good_detail;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class GoodAddPresenter extends BasePresenter<GoodAddCartHandle> {
    public void goodAddCart(String goodsid,String guiGeId,String count,String roomUserId){
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goods_id", goodsid);
        // The request keys differ from the parameter names: guiGeId is sent as datatext and count
        // as num.
        map.put("datatext", guiGeId);
        map.put("num", count);
        map.put("room_user_id", roomUserId);
        getRxManager().register(HttpFactory.getServiceClient().goodsAddCart1(map)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
            @Override
            public void onSucceed(HttpResult<List<String>> response) throws Exception {
                getView().addCart(response.getMsg());
            }

            @Override
            public void onFail(Throwable e) {
                getView().onLoadFail(e.getMessage());
            }
        })));
    }

}
