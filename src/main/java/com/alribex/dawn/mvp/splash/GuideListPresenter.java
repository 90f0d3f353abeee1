/*
 * Requests the guide list with an empty parameter map and delivers the decoded BannerXBean list to
 * a GuideListHandle view; errors go to onLoadFail with the throwable's message.
 */
package com.alribex.dawn.mvp.splash;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.home.entity.BannerXBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class GuideListPresenter extends BasePresenter<GuideListHandle> {

    public void guideList() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The scheduler transformer is applied before subscribing, and the resulting subscription
        // is kept by the presenter's RxManager.
        getRxManager().register(HttpFactory.getServiceClient().guideList(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<BannerXBean>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<BannerXBean>> result) throws Exception {
                        // The list is passed through as received with no code check; a null or
                        // empty payload reaches the view unchanged.
                        getView().guideList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
