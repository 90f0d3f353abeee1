/*
 * Loads a batch of BuddyTypeEntity recommendations filtered by type, location and text, and
 * delivers the list to the RecommendedAttentionHandle view. Each call builds a fresh parameter
 * map, so nothing is kept between requests, and the caller must track its own start value. Errors
 * reach onLoadFail with the exception message.
 */
package com.alribex.dawn.mvp.recommended;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.circle.entity.BuddyTypeEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class RecommendedAttentionPresenter extends BasePresenter<RecommendedAttentionHandle> {

    /**
     * lng and lat travel as strings exactly as given, with no parsing or range check here.
     */
    public void recommendedAttention(int start,String type,String lng,String lat,String text) {
        ArrayMap<String, Object> map = new ArrayMap<>(5);
        map.put("start",start);
        // The batch size is fixed at 15, so callers can't change it; only start varies between
        // requests.
        map.put("limit",15);
        map.put("type",type);
        map.put("lng",lng);
        map.put("lat", lat);
        map.put("text",text);
        getRxManager().register(HttpFactory.getServiceClient().recommendedAttention(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<BuddyTypeEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<BuddyTypeEntity>> result) throws Exception {
                        getView().recommendedAttention(result.getData());
                    }
                    @Override
                    public void onFail(Throwable e) {
                        // A failed page leaves the view's current list untouched from this side;
                        // only the message is passed on.
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
