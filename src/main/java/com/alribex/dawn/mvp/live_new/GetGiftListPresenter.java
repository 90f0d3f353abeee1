/*
 * Loads the gift list through the service client's gifList call. The list goes to a
 * GetGiftListHandle view through getGift, or the failure message goes to onLoadFail.
 */
package com.alribex.dawn.mvp.live_new;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.live.entity.GiftMode;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class GetGiftListPresenter extends BasePresenter<GetGiftListHandle> {
    public void getGiftList() {
        // The map stays empty: this request carries no parameters, but the gifList call still
        // takes a map argument.
        Map<String, String> map = new ArrayMap<>(1);
        getRxManager().register(HttpFactory.getServiceClient().gifList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<GiftMode>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<GiftMode>> listHttpResult) throws Exception {
                        // The list is forwarded exactly as the response returns it, with no
                        // filtering or null check.
                        getView().getGift(listHttpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));

    }
}
