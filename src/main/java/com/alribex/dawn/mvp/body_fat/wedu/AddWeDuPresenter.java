/*
 * Uploads one set of measurements with a date and a score to the bfsAddWeDu endpoint and reports
 * to a SucceedHandle view. Success calls succeed and failure calls onLoadFail with the message.
 * Each value is sent as the caller's string, and the subscription is registered with the
 * presenter's RxManager.
 */
package com.alribex.dawn.mvp.body_fat.wedu;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class AddWeDuPresenter extends BasePresenter<SucceedHandle> {


    public void bfsAddWeDu(String uId, String date, String xiong, String yao, String tun, String upTun, String maxTui, String minTui, String score) {
        ArrayMap<String, String> params = new ArrayMap<>(8);
        // The caller's uId is sent under the key id, matching the key used by the other requests
        // here.
        params.put("id", uId);
        params.put("date", date);
        params.put("xiong", xiong);
        params.put("yao", yao);
        params.put("tun", tun);
        // Camel-case parameters go out under snake-case keys: upTun as up_tun, maxTui as max_tui
        // and minTui as min_tui.
        params.put("up_tun", upTun);
        params.put("max_tui", maxTui);
        params.put("min_tui", minTui);
        params.put("score", score);


        Disposable disposable = HttpFactory.getServiceClient()
                .bfsAddWeDu(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> httpResult) throws Exception {
                        // The response data is ignored; the view only learns that the upload
                        // succeeded.
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                }));
        getRxManager().register(disposable);

    }
}
