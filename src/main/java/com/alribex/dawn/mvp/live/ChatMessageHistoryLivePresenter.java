/*
 * Loads one page of chat history for a live session from the chatMessageHistoryLive endpoint. It
 * reports to a ChatMessageHistorySocialHandle, the same view contract that
 * ChatMessageHistorySocialPresenter uses, so both presenters deliver through
 * chatMessageHistorySocial(list). Failures go to onLoadFail with the throwable's message.
 */
package com.alribex.dawn.mvp.live;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.entity.LiveChatEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class ChatMessageHistoryLivePresenter extends BasePresenter<ChatMessageHistorySocialHandle> {

    public void chatMessageHistoryLive(int start, String liveId) {
        // The page size is fixed at 10, while start comes from the caller. For example, start 20
        // with live id "a" sends start=20, limit=10, live_id=a.
        Map<String, Object> map = new ArrayMap<>(3);
        map.put("start", start);
        map.put("limit", 10);
        map.put("live_id", liveId);

        getRxManager().register(HttpFactory.getServiceClient().chatMessageHistoryLive(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<LiveChatEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<LiveChatEntity>> listHttpResult) throws Exception {
                        getView().chatMessageHistorySocial(listHttpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));
    }
}
