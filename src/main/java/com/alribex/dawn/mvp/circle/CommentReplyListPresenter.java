/*
 * Loads the replies selected by id, cid and type from a given start and passes them to the
 * CommentReplyListHandle view, or passes the error message to onLoadFail. All four arguments are
 * strings sent unchanged. The call goes through commentReplyList1 with the shared compose,
 * TransformObserver and rx-manager registration chain.
 */
package com.alribex.dawn.mvp.circle;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.circle.entity.CommentReplyListEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class CommentReplyListPresenter extends BasePresenter<CommentReplyListHandle> {
    public void commentReplyList(String id, String cid, String type, String start) {
        ArrayMap<String, String> params = new ArrayMap<>(5);
        params.put("id", id);
        params.put("cid", cid);
        params.put("type", type);
        params.put("start", start);
        // Fixed at 100 per request, ten times the limit CommentDynamicListPresenter sends; callers
        // cannot pass their own value.
        params.put("limit", "100");
        getRxManager().register(HttpFactory.getServiceClient().commentReplyList1(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<CommentReplyListEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<CommentReplyListEntity>> httpResult) throws Exception {
                        getView().commentReplyList(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
