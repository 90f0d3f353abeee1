/*
 * Requests repair-sign information and passes the server's message text to a SucceedStringHandle
 * view. The call uses the shared pipeline of service client, RxHelper's scheduler helper and
 * TransformObserver, and is registered with the Rx manager. Success goes to succeedStr and failure
 * goes to onLoadFail.
 */
package com.alribex.dawn.mvp.bracelet.sign;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedStringHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bracelet.entity.DaKaDataBean;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class RepairSignPresenter extends BasePresenter<SucceedStringHandle> {

    public void getRepairSignNum() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // params is left empty, so the request carries no arguments.
        getRxManager().register(HttpFactory.getServiceClient().getRepairSignNum(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<DaKaDataBean>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<DaKaDataBean>> result) throws Exception {
                        // The view receives getMsg(), the message string, not the DaKaDataBean
                        // list held in the response data.
                        getView().succeedStr(result.getMsg());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }

}
