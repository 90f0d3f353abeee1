/*
 * Posts a comment for an order number through the service client's orderComment call. It returns
 * the server message to the OrderCommentHandle view together with the position the caller
 * supplied.
 */
package com.alribex.dawn.mvp.shop_order_list;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class OrderCommentPresenter extends BasePresenter<OrderCommentHandle> {
    public void orderComment(String order_no, String comment, String position) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("order_no",order_no);
        // position is not sent to the server. The callback keeps it so the view gets it back with
        // the reply.
        param.put("comment",comment);

        getRxManager().register(HttpFactory.getServiceClient().orderComment(param)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        getView().orderComment(result.getMsg(),position);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // The position is not passed on failure, so only the message reaches the
                        // view.
                        getView().onLoadFail(e.getMessage());
                    }
                })));

    }
}
