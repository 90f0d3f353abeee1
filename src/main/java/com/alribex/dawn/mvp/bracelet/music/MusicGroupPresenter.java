/*
 * Fetches one page of music groups from the service client and hands the list to the attached
 * MusicGroupHandle view. The request is composed with RxHelper's scheduler helper, wrapped in a
 * TransformObserver and registered with the presenter's Rx manager. Success forwards the response
 * data to musicGroup, and failure forwards the exception message to onLoadFail.
 */
package com.alribex.dawn.mvp.bracelet.music;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bracelet.physical.dialog.entity.PhysicalMusicGroupEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class MusicGroupPresenter extends BasePresenter<MusicGroupHandle> {
    /**
     * start is sent unchanged as the page offset, so the caller tracks which page comes next.
     */
    public void musicGroup(int start) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("start",start);
        // The page size is fixed at 10 for every call, whatever start is.
        params.put("limit",10);
        getRxManager().register(HttpFactory.getServiceClient().musicGroup(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<PhysicalMusicGroupEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<PhysicalMusicGroupEntity>> result) throws Exception {
                        // getData() is passed through as is, so the view must handle a null or
                        // empty list itself.
                        getView().musicGroup(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Only the message text reaches the view, and that text may be null for
                        // some exceptions.
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
