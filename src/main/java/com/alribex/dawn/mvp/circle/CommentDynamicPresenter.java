/*
 * Posts a comment on a dynamic and notifies the CommentHandle view through comment() once the call
 * succeeds. The five string arguments go out unchanged under matching keys via commentDynamic2.
 * The success payload is a list that is never read, and failures reach onLoadFail as the
 * throwable's message.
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

public class CommentDynamicPresenter extends BasePresenter<CommentHandle> {
    public void comment(String dynamic_id, String cid, String content, String did, String type) {
        ArrayMap<String, String> params = new ArrayMap<>(5);
        params.put("dynamic_id", dynamic_id);
        params.put("cid", cid);
        params.put("content", content);
        params.put("did", did);
        params.put("type", type);
        getRxManager().register(HttpFactory.getServiceClient().commentDynamic2(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> httpResult) throws Exception {
                        // Carries no data, so anything the view shows about the new comment has to
                        // come from its own state or from a new request.
                        getView().comment();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
