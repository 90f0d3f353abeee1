/*
 * Sends an add-to-collection request for an item given by style and id and tells the SucceedHandle
 * view whether it worked. Success calls succeed with no data and ignores the Integer in the
 * response. Failure goes to onLoadFail as the error message.
 */
package com.alribex.dawn.mvp.collection;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

/**
 * 添加收藏
 */
public class CollectionAddPresenter extends BasePresenter<SucceedHandle> {
    public void collectionAdd(int style,int id){

        // The map holds Integer values rather than the String values used by the other presenters,
        // which matches the map type collectionAdd takes.
        ArrayMap<String, Integer> arrayMap = new ArrayMap<>(2);
        arrayMap.put("style",style);
        arrayMap.put("id",id);
        getRxManager().register(HttpFactory.getServiceClient().collectionAdd(arrayMap)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<HttpResult<Integer>>(new ObserverListener<HttpResult<Integer>>() {
                    @Override
                    public void onSucceed(HttpResult<Integer> data) throws Exception {
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
