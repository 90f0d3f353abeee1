/*
 * Loads the GuiGeBean for one goods id through the getSku service call and passes it to a
 * GoodSkuHandle view. getSku sends the id as goods_id in a one-entry map and registers the
 * subscription with the presenter's RxManager. It then forwards either the response data or the
 * error message to the view.
 */
package com.alribex.dawn.mvp.good_detail;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.shopping.entity.GuiGeBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class GoodSkuPresenter extends BasePresenter<GoodSkuHandle> {
    /**
     * 获取商品sku
     * @param goodsid
     */
    public void getSku(String goodsid){
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("goods_id", goodsid);
        getRxManager().register(HttpFactory.getServiceClient().getSku(map)
        .compose(RxHelper.rxSchedulerHelper())
        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<GuiGeBean>>() {
            @Override
            public void onSucceed(HttpResult<GuiGeBean> response) throws Exception {
                // The data is forwarded without a null check, so the view gets whatever the server
                // returned.
                getView().getSku(response.getData());
            }

            @Override
            public void onFail(Throwable e) {
                getView().onLoadFail(e.getMessage());
            }
        })));

    }
}
