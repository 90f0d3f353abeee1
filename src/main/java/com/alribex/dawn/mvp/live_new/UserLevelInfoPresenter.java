/*
 * Fetches a UserLevelInfo from the userLevelInfo service call with no parameters and passes it to
 * a UserLevelInfoHandle view, or the exception message to onLoadFail on failure.
 * UserLevelListPresenter loads the related level list through its own, separate handle.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.UserLevelInfo;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class UserLevelInfoPresenter extends BasePresenter<UserLevelInfoHandle> {
    public void getUserLevelInfo() {
        ArrayMap<String,String> map= new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().userLevelInfo(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<UserLevelInfo>>() {
                    @Override
                    public void onSucceed(HttpResult<UserLevelInfo> result) throws Exception {
                        // The bean is handed to the view unchanged.
                        getView().getLevelInfo(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
