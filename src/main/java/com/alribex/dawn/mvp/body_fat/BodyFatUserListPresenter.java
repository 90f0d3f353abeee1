/*
 * Loads the list of body-fat users through the service client with no request parameters and hands
 * the response's data to the view's bfsUserList. Failures are reported through onLoadFail with the
 * exception's message.
 */
package com.alribex.dawn.mvp.body_fat;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatUserEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class BodyFatUserListPresenter extends BasePresenter<BodyFatUserListHandle> {

    //用户自测-列表
    public void bfsUserList() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // As in the other presenters here, the subscription is registered with the presenter's Rx
        // manager, and the empty map is sent as is.
        getRxManager().register(HttpFactory.getServiceClient().bfsUserList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<BodyFatUserEntity>>>() {

                    @Override
                    public void onSucceed(HttpResult<List<BodyFatUserEntity>> result) throws Exception {
                        getView().bfsUserList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
