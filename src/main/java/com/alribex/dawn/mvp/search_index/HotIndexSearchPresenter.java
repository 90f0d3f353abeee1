/*
 * Requests the hot-search entries from the service client's getIndexHotSearch call, with no
 * parameters, and passes the resulting HotSearchEntity list to the HotIndexSearchHandle view. The
 * request is composed with RxHelper's scheduler transformer and registered with the presenter's Rx
 * manager, and failures reach onLoadFail with the Throwable's message.
 */
package com.alribex.dawn.mvp.search_index;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.shopping.entity.HotSearchEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class HotIndexSearchPresenter extends BasePresenter<HotIndexSearchHandle> {

    public void getIndexHotSearch() {
        ArrayMap<String, Object> map = new ArrayMap<>();

        getRxManager().register(HttpFactory.getServiceClient().getIndexHotSearch(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<HotSearchEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<HotSearchEntity>> result) throws Exception {
                        // This presenter does no trimming or ordering; the list is forwarded
                        // whole.
                        getView().getIndexHotSearch(result.getData());
                    }
                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
