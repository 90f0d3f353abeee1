/*
 * Loads the room list from the liveIndex service call with no parameters and hands it to a
 * LiveListNewHandle view; failures pass just the error message to onLoadFail. It shares that view
 * contract with LiveListPresenter, so one screen can show either result through the same
 * getLiveList callback.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.RoomListBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class LiveIndexPresenter extends BasePresenter<LiveListNewHandle> {
    public void getLiveIndex(){
        // No keys are added; the map is sent empty.
        ArrayMap<String,String> map=new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().liveIndex(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<RoomListBean>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<RoomListBean>> result) {
                        getView().getLiveList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
