/*
 * Queries the isLiveAuthority endpoint with no parameters and forwards the returned string to a
 * SucceedStringHandle view through succeedStr. This presenter does not interpret the string, so
 * whatever its values mean is decided by the view. Errors go to onLoadFail with the throwable's
 * message.
 */
package com.alribex.dawn.mvp.live;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.Map;

public class IsLiveAuthorityPresenter extends BasePresenter<SucceedStringHandle> {

    public void isLiveAuthority() {
        Map<String, Object> map = new ArrayMap<>();

        getRxManager().register(HttpFactory.getServiceClient().isLiveAuthority(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<String>>() {
                    // Unlike the list-returning presenters, this response type is
                    // HttpResult<String>, so getData() yields the string itself.
                    @Override
                    public void onSucceed(HttpResult<String> result) throws Exception {
                        getView().succeedStr(result.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        getView().onLoadFail(throwable.getMessage());
                    }
                })));

    }
}
