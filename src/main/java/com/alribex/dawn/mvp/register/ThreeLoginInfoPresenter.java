/*
 * Submits sex, birthday, height and weight through the service client's threeLoginInfo call and
 * signals the SucceedHandle view on success. The reply's List<String> payload is never read, and
 * only succeed() fires, so the view learns nothing beyond completion. Failures reach onLoadFail
 * with the Throwable's message.
 */
package com.alribex.dawn.mvp.register;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class ThreeLoginInfoPresenter extends BasePresenter<SucceedHandle> {

    public void threeLoginInfo(String sex,String birthday,String height,String weight) {
        // All four values are sent as strings exactly as given, with no format checks or unit
        // conversion here; for example, a height of "170" goes out unchanged.
        ArrayMap<String, Object> map = new ArrayMap<>(4);
        map.put("sex",sex);
        map.put("birthday",birthday);
        map.put("height",height);
        map.put("weight",  weight);
        getRxManager().register(HttpFactory.getServiceClient().threeLoginInfo( map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        getView().succeed();    //请求成功
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
