/*
 * Fetches recommended goods from the service client's recommendGoods call, starting at a
 * caller-given position. It forwards the MyFavoriteEntity list to
 * RecommendGoodsListHandle.recommend, or the error message to onLoadFail.
 */
package com.alribex.dawn.mvp.plan;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class RecommendGoodsPresenter extends BasePresenter <RecommendGoodsListHandle> {
    public void recommend(int start) {
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        // Only start is sent; unlike the other paged presenters here, no limit is added. So start
        // 0 gives {start=0}, and this request sets no page size.
        map.put("start", start);

        getRxManager().register(HttpFactory.getServiceClient()
                .recommendGoods(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<MyFavoriteEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<MyFavoriteEntity>> entity) throws Exception {
                        getView().recommend(entity.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }
}
