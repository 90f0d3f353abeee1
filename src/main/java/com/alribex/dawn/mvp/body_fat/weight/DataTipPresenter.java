/*
 * Fetches a single data tip for an id and, if that request fails, falls back to a second request
 * that returns a list of tips. The view receives dataTip(null, tip) when the first request
 * succeeds and dataTip(list, null) when the fallback succeeds. onLoadFail is reached only when the
 * fallback also fails, so the message of the first failure is never shown. Each request's
 * subscription is registered with the presenter's RxManager.
 */
package com.alribex.dawn.mvp.body_fat.weight;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.DataTipEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class DataTipPresenter extends BasePresenter<DataTipHandle> {

    /**
     * id is final because the anonymous observer's onFail reuses it to start the fallback request.
     */
    public void dataTip(final String id) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", id);


        Disposable disposable = HttpFactory.getServiceClient()
                .dataTip(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<DataTipEntity>>() {
                    @Override
                    public void onSucceed(HttpResult<DataTipEntity> httpResult) throws Exception {
                        // A null first argument marks this as the single-tip path.
                        getView().dataTip(null, httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        dataTipError(id);
                    }
                }));
        getRxManager().register(disposable);
    }

    /**
     * Runs only from dataTip's onFail and sends the same id to the dataTipError endpoint.
     */
    private void dataTipError(String id) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", id);

        Disposable disposable = HttpFactory.getServiceClient()
                .dataTipError(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<DataTipEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<DataTipEntity>> httpResult) throws Exception {
                        // Here the list fills the first argument and the single tip is null, the
                        // reverse of the first path.
                        getView().dataTip(httpResult.getData(), null);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                }));
        getRxManager().register(disposable);
    }
}
