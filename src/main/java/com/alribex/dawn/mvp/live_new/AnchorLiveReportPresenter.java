/*
 * Sends an anchor's live report to the service client's anchorLiveReport call as a four-key string
 * map: the text content plus image, video and video cover values. The SucceedHandle view only
 * learns whether it worked. The list payload in the response is never read. Success calls
 * succeed(), and failure passes the throwable's message to onLoadFail.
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

public class AnchorLiveReportPresenter extends BasePresenter<SucceedHandle> {

    public void anchorLiveReport(String content, String img, String video, String vidImg) {
        Map<String, String> map = new ArrayMap<>(3);
        map.put("content", content);
        map.put("img", img);
        map.put("video", video);
        // The vidImg argument is sent under the key "video_img", not under its parameter name.
        map.put("video_img", vidImg);
        getRxManager().register(HttpFactory.getServiceClient().anchorLiveReport(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }

                    @Override
                    public void onSucceed(HttpResult<List<String>> listHttpResult) throws Exception {
                        getView().succeed();
                    }
                })));
    }
}
