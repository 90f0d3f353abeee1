/*
 * Requests one page of history records for an id and passes the returned list to the attached
 * BodyFatHistoryHandle view. On failure, the view's onLoadFail receives the error message instead.
 * The request is composed with RxHelper.rxSchedulerHelper, and the resulting subscription is
 * registered with the presenter's RxManager.
 */
package com.alribex.dawn.mvp.body_fat.history;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatHistoryBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class BodyFatHistoryPresenter extends BasePresenter<BodyFatHistoryHandle> {

    public void bfsHistory(String id, String start, String type) {
        ArrayMap<String, String> params = new ArrayMap<>(4);
        params.put("id", id);
        params.put("type", type);
        params.put("start", start);
        // The page size is fixed at 10; start and type are sent exactly as given, so the caller
        // drives paging.
        params.put("limit", "10");
        Disposable disposable = HttpFactory.getServiceClient()
                .bfsHistory(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<BodyFatHistoryBean>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<BodyFatHistoryBean>> httpResult) throws Exception {
                        // The data list is forwarded as received, without filtering or copying
                        // here.
                        getView().bfsHistory(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // Only the throwable's message reaches the view, and getMessage may be
                        // null for some exceptions.
                        getView().onLoadFail(throwable.getMessage());
                    }
                }));
        getRxManager().register(disposable);
    }
}
