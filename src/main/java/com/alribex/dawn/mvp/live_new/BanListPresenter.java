/*
 * Requests one page of entries through the service client's sendList call. The decoded list goes
 * to a BanListHandle view, or the failure message goes to onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.BanListBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class BanListPresenter extends BasePresenter<BanListHandle> {
    public void banList(String start) {
        Map<String, String> map = new ArrayMap<>(1);
        // The type is always sent as the string "2", so callers choose only the page offset.
        map.put("type", "2");
        map.put("start", start);
        // Page size is fixed at "10" and start is passed through as given, so the caller owns
        // paging and must advance start itself between calls.
        map.put("limit", "10");
        getRxManager().register(HttpFactory.getServiceClient().sendList(map).compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<BanListBean>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<BanListBean>> listHttpResult) {
                        getView().banList(listHttpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
