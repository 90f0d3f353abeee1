/*
 * Sends a goods id and a type to the topLiveGoods service call and reports plain success or
 * failure to a SucceedHandle view. The type value is passed through untouched, so the caller
 * decides its meaning, and the response list is discarded.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class TopLiveGoodsPresenter extends BasePresenter<SucceedHandle> {
    public void topLiveGood(String goodsId,String type) {
        ArrayMap<String, String> map = new ArrayMap<>(3);
        map.put("goods_id", goodsId);
        map.put("type", type);
        getRxManager().register(HttpFactory.getServiceClient().topLiveGoods(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> t) throws Exception {
                        // The List<String> payload is not read; succeed() signals completion only.
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
