/*
 * Fetches one page of live sessions filtered by types, style and lid, and delivers it to a
 * MyLiveListHandle view. It uses myLiveList, the same callback as MyLiveListPresenter. The four
 * int arguments are forwarded unchanged, with a fixed limit of 10.
 */
package com.alribex.dawn.mvp.live;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.entity.LiveInfoListEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class LiveListAllPresenter extends BasePresenter<MyLiveListHandle> {

    public void liveListAll(int start,int types,int style,int lid) {
        // For example, liveListAll(0, 1, 2, 3) sends start=0, limit=10, types=1, style=2 and
        // lid=3, along with a token entry.
        Map<String, Object> map = new ArrayMap<>(5);
        map.put("start", start);
        map.put("limit", 10);
        map.put("types", types);
        map.put("style", style);
        map.put("lid", lid);
        map.put("token", "");

        getRxManager().register(HttpFactory.getServiceClient().liveListAll(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<LiveInfoListEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<LiveInfoListEntity>> listHttpResult) throws Exception {
                        // getData() goes to the view without a null check.
                        getView().myLiveList(listHttpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));

    }
}
