/*
 * Fetches the detail of a single medal by its id. It passes the MedalDetail to the MedalViewHandle
 * view, or the throwable's message to onLoadFail on failure. Each call to medalView issues a
 * separate request, and each request's observer is registered with the presenter's Rx manager.
 */
package com.alribex.dawn.mvp.medal;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.entity.MedalDetail;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class MedalViewPresenter extends BasePresenter<MedalViewHandle> {
    public void medalView(int id) {
        // One entry under the id key, sent unchanged; for example, medalView(7) sends id=7.
        ArrayMap<String, Object> map = new ArrayMap<>(1);
        map.put("id", id);

        getRxManager().register(
                HttpFactory.getServiceClient().medalView(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<MedalDetail>>() {

                            @Override
                            public void onSucceed(HttpResult<MedalDetail> result) throws Exception {
                                getView().medalView(result.getData());
                            }

                            @Override
                            public void onFail(Throwable e) {
                                getView().onLoadFail(e.getMessage());
                            }
                        }))
        );
    }
}
