/*
 * Sends a forward request for an item identified by id and type, then notifies the
 * VideoAddForwardHandle view. Only success or failure matters here. The List<String> in the
 * response is never read, so onSucceed calls addForward with no data, and any error reaches
 * onLoadFail as its message.
 */
package com.alribex.dawn.mvp.circle;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class VideoAddForwardPresenter extends BasePresenter<VideoAddForwardHandle> {
    public void videoAddForward(String id,String type){
        // Only id and type are sent, and no paging fields apply to this request.
        ArrayMap<String,String> map = new ArrayMap<>(3);
        map.put("id",id);
        map.put("type",type);
        getRxManager().register(
                HttpFactory.getServiceClient().videoAddForward(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<HttpResult<List<String>>>(new ObserverListener<HttpResult<List<String>>>() {
                            @Override
                            public void onSucceed(HttpResult<List<String>> data) throws Exception {
                                getView().addForward();
                            }

                            @Override
                            public void onFail(Throwable e) {
                                getView().onLoadFail(e.getMessage());
                            }
                        }))
        );
    }
}
