/*
 * Loads the user's DaKaDataBean and delivers it to the attached UserDaKaDataHandle view. The
 * request goes through the service client, RxHelper's scheduler helper and a TransformObserver,
 * and is registered with the presenter's Rx manager. Unlike the list-based presenters, the
 * response holds one object, which is passed to userDakaData.
 */
package com.alribex.dawn.mvp.bracelet.sign;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bracelet.entity.DaKaDataBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class UserDaKaDataPresenter extends BasePresenter<UserDaKaDataHandle> {

    public void userDaKaData() {
        // No parameters are added, so the request carries no arguments.
        ArrayMap<String, Object> params = new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().userDaKaData(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<DaKaDataBean>>() {
                    @Override
                    public void onSucceed(HttpResult<DaKaDataBean> result) throws Exception {
                        // getData() is forwarded as is, so the view must cope with a null bean.
                        getView().userDakaData(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
