/*
 * Fetches label entries from the liveLable service call and delivers them as SystemLabel objects
 * to a view implementing SystemLableHandle from the system_label package. Reusing that contract
 * lets a screen that already shows system labels accept these results through the same systemLable
 * callback. The request carries no parameters.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.system_label.SystemLableHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class LiveLablePresenter extends BasePresenter<SystemLableHandle> {
    public void systemLable() {
        ArrayMap<String,String> map= new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().liveLable(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<SystemLabel>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<SystemLabel>> result) throws Exception {
                        // The list goes to the view unchanged; no filtering or sorting happens
                        // here.
                        getView().systemLable(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
