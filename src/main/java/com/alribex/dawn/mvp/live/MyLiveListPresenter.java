/*
 * Fetches one page of the live session list from the myLiveList endpoint and passes it to the
 * view's myLiveList. Only the paging parameters are sent; no filter or id parameters are included.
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

/**
 * 设计注释:获取我的直播间列表
 */
public class MyLiveListPresenter extends BasePresenter<MyLiveListHandle> {

    public void myLiveList(int start) {
        Map<String, Object> map = new ArrayMap<>(2);
        // start is forwarded unchanged and limit is fixed at 10. No position is kept between
        // calls, so each page request needs its start from the caller.
        map.put("start", start);
        map.put("limit", 10);

        getRxManager().register(HttpFactory.getServiceClient().myLiveList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<LiveInfoListEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<LiveInfoListEntity>> listHttpResult) throws Exception {
                        getView().myLiveList(listHttpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));

    }
}
