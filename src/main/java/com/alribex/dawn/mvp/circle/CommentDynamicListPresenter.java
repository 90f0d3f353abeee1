/*
 * Loads a page of comments and passes it to the CommentDynamicListHandle view, or passes the error
 * message to onLoadFail. Callers choose the id, type and start, while the page size is fixed here.
 * The request goes through commentDynamicList1 with the usual compose, TransformObserver and
 * rx-manager registration.
 */
package com.alribex.dawn.mvp.circle;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.circle.entity.CommentDynamicListEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class CommentDynamicListPresenter extends BasePresenter<CommentDynamicListHandle> {
    public void commentDynamicList(String id, String type, String start) {
        ArrayMap<String, String> params = new ArrayMap<>(4);
        params.put("id", id);
        params.put("type", type);
        params.put("start", start);
        // Page size is always the string 10 and callers cannot change it, unlike
        // NewsListPresenter, where limit is an argument.
        params.put("limit", "10");
        getRxManager().register(HttpFactory.getServiceClient().commentDynamicList1(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<CommentDynamicListEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<CommentDynamicListEntity>> httpResult) throws Exception {
                        getView().commentDynamicList(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
