/*
 * Loads one page of video entries, filtered by lid and a text value, and passes them to the
 * VideoListHandle view. videoList packs the query and registers the request with the presenter's
 * Rx manager. It routes the MyFavoriteEntity list to videoList or the error message to onLoadFail.
 */
package com.alribex.dawn.mvp.circle;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class VideoListPresenter extends BasePresenter<VideoListHandle> {
    public void videoList(String lid,String text,String start){
        ArrayMap<String,String> map = new ArrayMap<>(4);
        // lid and text are sent as given, and this method does no checks on them.
        map.put("lid",lid);
        map.put("text",text);
        map.put("start",start);
        // Ten items per page, the same size as the other list presenters here except
        // ZanDynamicListPresenter.
        map.put("limit", "10");
        getRxManager().register(
                HttpFactory.getServiceClient().videoList(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<HttpResult<List<MyFavoriteEntity>>>(new ObserverListener<HttpResult<List<MyFavoriteEntity>>>() {
                            @Override
                            public void onSucceed(HttpResult<List<MyFavoriteEntity>> data) throws Exception {
                                getView().videoList(data.getData());
                            }

                            @Override
                            public void onFail(Throwable e) {
                                getView().onLoadFail(e.getMessage());
                            }
                        })));
    }
}
