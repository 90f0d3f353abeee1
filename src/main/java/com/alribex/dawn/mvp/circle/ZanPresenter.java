/*
 * Sends a zan request for a dynamic item or one of its comments and reports the integer the server
 * returns to the ZanHandle view. The request is registered with the presenter's Rx manager.
 * Success passes the payload to zan, and failure passes the error message to onLoadFail.
 */
package com.alribex.dawn.mvp.circle;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class ZanPresenter extends BasePresenter<ZanHandle> {

    /**
     * 点赞
     * @param dynamic_id 动态id
     * @param cid 评论id
     * @param type 类型
     */
    public void zan(String dynamic_id,String cid,String type){
        ArrayMap<String,String> map = new ArrayMap<>(3);
        map.put("dynamic_id",dynamic_id);
        map.put("cid",cid);
        map.put("type",type);
        getRxManager().register(
                HttpFactory.getServiceClient().zanDynamic1(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<HttpResult<Integer>>(new ObserverListener<HttpResult<Integer>>() {
                    @Override
                    public void onSucceed(HttpResult<Integer> data) throws Exception {
                        // The Integer payload is unboxed into the int parameter of zan, so a null
                        // payload would throw here instead of reaching the view.
                        getView().zan(data.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                }))
        );
    }
}
