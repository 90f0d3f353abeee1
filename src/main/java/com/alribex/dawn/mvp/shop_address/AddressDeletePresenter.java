/*
 * Deletes one address by id through the service client's addressDel call. On success it broadcasts
 * a DELETE_ADDRESS event that carries that id and then passes the server message to the
 * AddressDeleteHandle view. Failures are reported through the view's onLoadFail.
 */
package com.alribex.dawn.mvp.shop_address;

import android.util.ArrayMap;

import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class AddressDeletePresenter extends BasePresenter<AddressDeleteHandle> {
    public void deleteAddress(String id) {
        // Capacity 1 matches the single id field.
        ArrayMap<String, String> params = new ArrayMap<>(1);
        params.put("id",id);
        getRxManager().register(HttpFactory.getServiceClient().addressDel(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // The event goes out before this view is notified. Its id is the captured
                        // method argument, because the reply's list data is ignored.
                        EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.DELETE_ADDRESS,id));
                        getView().deleteMsg(result.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
