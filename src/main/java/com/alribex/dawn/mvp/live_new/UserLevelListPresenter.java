/*
 * Loads a list of UserLevelListBean entries from the userLevelList service call with no parameters
 * and hands it to a UserLevelListHandle view. Failures surface only as the exception message
 * through onLoadFail, so the view gets a string and not the exception type.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.UserLevelListBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class UserLevelListPresenter extends BasePresenter<UserLevelListHandle> {
    public void getLevelList() {
        // Sent empty; nothing here varies per call.
        ArrayMap<String,String> map= new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().userLevelList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<UserLevelListBean>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<UserLevelListBean>> result) throws Exception {
                        getView().getLevelList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
