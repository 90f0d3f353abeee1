/*
 * Fetches the hot course list for one lid and hands the resulting popular entries to the attached
 * CourseListHotHandle view, or the error message to its onLoadFail. The call is composed with the
 * shared RxHelper scheduler helper, and its subscription is registered with the presenter's Rx
 * manager.
 */
package com.alribex.dawn.mvp.intdex_hot;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.fragment.entity.PopularEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class CourseListHotPresenter extends BasePresenter<CourseListHotHandle> {

    public void courseListHot(String lid){
        ArrayMap<String, Object> params = new ArrayMap<>(1);
        // The lid value is sent unchanged under the key lid, as the request's only parameter.
        params.put("lid",lid);

        getRxManager().register(HttpFactory.getServiceClient().courseListHot(params).compose(RxHelper.rxSchedulerHelper())
            .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<PopularEntity>>>() {
                @Override
                public void onSucceed(HttpResult<List<PopularEntity>> result) throws Exception {
                    getView().courseListHot(result.getData());
                }

                @Override
                public void onFail(Throwable e) {
                    getView().onLoadFail(e.getMessage());
                }
            })));

    }

}
