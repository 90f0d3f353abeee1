/*
 * Searches goods one page at a time through the service client's liveGoodsUser call. The
 * ShopGoodBean page goes to a GetShopGoodHandle view, or the failure message goes to onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.ShopGoodBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class GetShopGoodsPresenter extends BasePresenter<GetShopGoodHandle> {
    public void getShopGoods(String key, String start) {
        Map<String, String> map = new ArrayMap<>(1);
        // The key argument goes out unchanged as "search". start is the caller-supplied offset and
        // page size is fixed at "10", so the caller must advance start between calls.
        map.put("search", key);
        map.put("start", start);
        map.put("limit", "10");
        getRxManager().register(HttpFactory.getServiceClient().liveGoodsUser(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<ShopGoodBean>>() {
                    @Override
                    public void onSucceed(HttpResult<ShopGoodBean> result) {
                        getView().getShopGood(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));


    }

}
