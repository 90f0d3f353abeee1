/*
 * Sends lid, text, start and limit to the newsList endpoint and hands the NewsEntity results to
 * the NewsListHandle view, or hands the error message to onLoadFail. The call follows the shared
 * compose, TransformObserver and rx-manager chain.
 */
package com.alribex.dawn.mvp.circle;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.circle.entity.NewsEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class NewsListPresenter extends BasePresenter<NewsListHandle> {
    public void newsList(String lid, String text, String start, String limit) {
        // TextUtils.isEmpty is true for both null and the empty string, so either one becomes
        // "10", while a caller passing "20" keeps 20. The lid, text and start arguments get no
        // such default.
        if (TextUtils.isEmpty(limit)) limit = "10";
        ArrayMap<String, String> params = new ArrayMap<>(4);
        params.put("lid", lid);
        params.put("text", text);
        params.put("start", start);
        params.put("limit", limit);
        getRxManager().register(HttpFactory.getServiceClient().newsList(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<NewsEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<NewsEntity>> httpResult) throws Exception {
                        getView().newsList(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
