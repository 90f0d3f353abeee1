/*
 * Fetches one page of messages for a type and start position and hands the MsgListEntity to the
 * attached MsgListHandle. On failure it passes the throwable's message to onLoadFail instead.
 */
package com.alribex.dawn.mvp.msg;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.entity.MsgListEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class MsgListPresenter extends BasePresenter<MsgListHandle> {

    public void msgList(Integer type,Integer start) {
        ArrayMap<String, Object> map = new ArrayMap<>(2);
        map.put("type", type);
        map.put("start", start);
        // limit is fixed at 10. For type 1 and start 20 the map holds {type=1, start=20,
        // limit=10}. ArrayMap grows past its initial capacity of 2 to hold the third entry.
        map.put("limit", 10);

        getRxManager().register(HttpFactory.getServiceClient()
                .msgList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<MsgListEntity>>() {
                    @Override
                    public void onSucceed(HttpResult<MsgListEntity> entity) throws Exception {
                        getView().msgList(entity.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }
}
