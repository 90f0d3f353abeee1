/*
 * Loads one page of chat history for a live session from the chatMessageHistorySocial endpoint and
 * passes the list to the view's chatMessageHistorySocial. Its parameters and callbacks match
 * ChatMessageHistoryLivePresenter; only the service method it calls differs.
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

public class ChatMessageHistorySocialPresenter extends BasePresenter<ChatMessageHistorySocialHandle> {

    public void chatMessageHistorySocial(int start, String liveId) {
        // start is forwarded unchanged and limit is always 10. No paging state is kept here, so
        // the caller must track which start to ask for next.
        Map<String, Object> map = new ArrayMap<>(3);
        map.put("start", start);
        map.put("limit", 10);
        map.put("live_id", liveId);

        getRxManager().register(HttpFactory.getServiceClient().chatMessageHistorySocial(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<LiveChatEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<LiveChatEntity>> listHttpResult) throws Exception {
                        // getData() is passed on without a null check, so the view must cope with
                        // a null list.
                        getView().chatMessageHistorySocial(listHttpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));

    }
}
