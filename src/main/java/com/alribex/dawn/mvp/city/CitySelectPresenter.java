/*
 * Loads the city selection list in one request and hands it to the CitySelectHandle view. There is
 * no paging, so a single call to citySelect delivers the whole list through citySelectSuccess. Any
 * failure is passed to onLoadFail as its message.
 */
package com.alribex.dawn.mvp.city;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.user.bean.CitySelectBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class CitySelectPresenter extends BasePresenter<CitySelectHandle> {
    public void citySelect(){
        // The map stays empty because this request sends no parameters, but it is still passed
        // because citySelect on the service client takes a map.
        ArrayMap<String, String> map = new ArrayMap<>();

        getRxManager().register(
                HttpFactory.getServiceClient().citySelect(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<HttpResult<List<CitySelectBean>>>(new ObserverListener<HttpResult<List<CitySelectBean>>>(){
                            @Override
                            public void onSucceed(HttpResult<List<CitySelectBean>> data) throws Exception {
                                getView().citySelectSuccess(data.getData());
                            }

                            @Override
                            public void onFail(Throwable e) {
                                getView().onLoadFail(e.getMessage());
                            }
                        }))
        );
    }
}
