/*
 * Files a report of a given type against the item identified by cid, with free-text content, and
 * tells the SucceedHandle view when the call succeeds. The reply's List<String> payload is ignored
 * on success, and errors are routed to onLoadFail with the exception message.
 */
package com.alribex.dawn.mvp.report;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class ReportPresenter extends BasePresenter<SucceedHandle> {

    /**
     * The three arguments map one to one onto the keys type, cid and content; none is checked for
     * null or empty here, so an empty content string is sent as is.
     */
    public void report(String type,String cid,String content) {
        ArrayMap<String, Object> map = new ArrayMap<>(3);
        map.put("type",type);
        map.put("cid",cid);
        map.put("content",content);
        getRxManager().register(HttpFactory.getServiceClient().report( map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        getView().succeed();    //请求成功
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // On failure, succeed() is not called, so the view sees exactly one of the
                        // two callbacks per request.
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
