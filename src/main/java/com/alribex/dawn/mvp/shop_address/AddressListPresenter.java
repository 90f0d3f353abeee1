/*
 * Fetches the address list through the service client's addressList call. It hands the reply's
 * data list to the AddressListHandle view, or the error message to onLoadFail.
 */
package com.alribex.dawn.mvp.shop_address;

import android.util.ArrayMap;

import com.alribex.dawn.mall.bean.Address;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class AddressListPresenter extends BasePresenter<AddressListHandle> {
    public void getAddressList(){
        // The map is sent with no entries, so the request carries no fields.
        ArrayMap<String, String> params = new ArrayMap<>(1);
        getRxManager().register(HttpFactory.getServiceClient().addressList(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<Address>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<Address>> result) throws Exception {
                        // The data list is passed on as received, without any check for null or
                        // empty.
                        getView().getAddressList(result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
