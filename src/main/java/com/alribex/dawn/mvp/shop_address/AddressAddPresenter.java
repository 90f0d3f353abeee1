/*
 * Sends a new shipping address as string form fields to the service client's addressAdd call, runs
 * it through RxHelper's scheduler transform, and hands the reply to the attached AddressAddHandle
 * view. The subscription is registered with the presenter's RxManager, and failures go to the
 * view's inherited onLoadFail.
 */
package com.alribex.dawn.mvp.shop_address;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class AddressAddPresenter extends BasePresenter<AddressAddHandle> {
    public void addressAdd(String username, String mobile, String email_code, String province_id,
                                                                 String province, String city_id, String city, String area_id,
                                                                 String area, String address, boolean is_default) {
        // Each argument is stored under its own key, and a null argument is stored as a null value
        // rather than being left out.
        ArrayMap<String, String> params = new ArrayMap<>();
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
        // The flag is sent as "1" for true and "2" for false, not as "0".
        params.put("is_default",is_default?"1":"2");
        getRxManager().register(HttpFactory.getServiceClient().addressAdd(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<HttpResult<String>>(new ObserverListener<HttpResult<String>>() {
                    @Override
                    public void onSucceed(HttpResult<String> result) throws Exception {
                        // The view gets the reply's message and its data string, which is passed
                        // as the id argument.
                        getView().addressAdd(result.getMsg(),result.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Failures reach the view only as the exception message, which can be
                        // null.
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
