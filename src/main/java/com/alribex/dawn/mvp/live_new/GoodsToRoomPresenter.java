/*
 * Adds one goods id or removes it, choosing between the service client's liveGoodsAdd and
 * liveGoodsDel calls by the type argument. Both branches send the same one-key map and report the
 * same way. Success calls succeed() on the SucceedHandle view, and failure passes the throwable's
 * message to onLoadFail. The list payload in the response is ignored in both cases.
 */
package com.alribex.dawn.mvp.live_new;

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

public class GoodsToRoomPresenter extends BasePresenter<SucceedHandle> {

    public void goodsToRoom(String gid, String type) {
        Map<String, String> map = new ArrayMap<>(1);
        map.put("gid", gid);
        // Only the exact string "add" chooses the add call; any other value, such as "del" or
        // "Add", takes the removal branch. A null type throws NullPointerException from equals
        // before any request is made.
        if (type.equals("add")) {
            getRxManager().register(HttpFactory.getServiceClient().liveGoodsAdd(map)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                        @Override
                        public void onSucceed(HttpResult<List<String>> listHttpResult) {
                            getView().succeed();
                        }

                        @Override
                        public void onFail(Throwable e) {
                            getView().onLoadFail(e.getMessage());
                        }
                    })));
        } else {
            // Removal sends the identical "gid" map, so the two requests differ only in which
            // service method is called.
            getRxManager().register(HttpFactory.getServiceClient().liveGoodsDel(map)
                    .compose(RxHelper.rxSchedulerHelper())
                    .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                        @Override
                        public void onSucceed(HttpResult<List<String>> listHttpResult) throws Exception {
                            getView().succeed();
                        }

                        @Override
                        public void onFail(Throwable e) {
                            getView().onLoadFail(e.getMessage());
                        }
                    })));
        }
    }

}
