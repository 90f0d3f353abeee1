/*
 * Edits an address through the service client's addressEdit call in two ways: a full edit that
 * sends every field, and a shortcut that sends only the id with the default flag set. Both
 * register their subscription with the presenter's RxManager and report through the same
 * ModifyAddressHandle callback, so that callback alone does not show which request finished.
 */
package com.alribex.dawn.mvp.shop_address;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class ModifyAddressPresenter extends BasePresenter<ModifyAddressHandle> {


    /**
     * Sends the same keys as the add request plus id to identify the record. Every value is sent,
     * including any null ones.
     */
    public void modifyAddress(String id, String username, String mobile, String email_code, String province_id,
                              String province, String city_id, String city, String area_id,
                              String area, String address, boolean is_default) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id",id);
        params.put("username",username);
        params.put("mobile",mobile);
        params.put("email_code",email_code);
        params.put("province_id",province_id);
        params.put("province",province);
        params.put("city_id",city_id);
        params.put("city",city);
        params.put("area_id",area_id);
        params.put("area",area);
        params.put("address",address);
        // true becomes "1" and false becomes "2", the same as in the add request.
        params.put("is_default",is_default?"1":"2");
        getRxManager().register(HttpFactory.getServiceClient().addressEdit(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // Only the message reaches the view, and the reply's list data is ignored.
                        getView().modifyAddress(result.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
    /**
     * Sends only id and is_default="1" to the same edit call. It can only mark an address as
     * default and never clears the flag.
     */
    public void setDefaultAddress(String id) {
        ArrayMap<String, String> params = new ArrayMap<>(1);
        params.put("id",id);
        params.put("is_default","1");
        getRxManager().register(HttpFactory.getServiceClient().addressEdit(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // Shares the modifyAddress callback with the full edit.
                        getView().modifyAddress(result.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
