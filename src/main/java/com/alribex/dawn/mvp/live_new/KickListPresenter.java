/*
 * Fetches one page of the kick list from the kickList service call and hands the entries to a
 * KickListHandle view, or the error message to onLoadFail on failure. The caller supplies only
 * start, while type and page size are fixed here.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.KickListBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class KickListPresenter extends BasePresenter<KickListHandle> {
    public void kickList(String start) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        // type is always sent as "1", so callers cannot choose another list type through this
        // method.
        map.put("type", "1");
        map.put("start", start);
        // The page size is fixed at ten, and start is passed through exactly as given, so the
        // caller decides its format.
        map.put("limit", "10");
        getRxManager().register(HttpFactory.getServiceClient().kickList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<KickListBean>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<KickListBean>> result) {
                        getView().kickList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
