/*
 * Loads a page of IntergralGoodEntity items from the integralYouMayAlsoLike endpoint and passes
 * the list to the attached IntegralYouMayAlsoLikeHandle view. The page is chosen by the start and
 * limit strings, and the request goes through the shared scheduler helper. Its subscription is
 * registered with the presenter's Rx manager. The success callback forwards the list, and the
 * failure callback forwards only the exception message to onLoadFail.
 */
package com.alribex.dawn.mvp.integrall_mall;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.integralmall.entity.IntergralGoodEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class IntegralYouMayAlsoPresenter extends BasePresenter<IntegralYouMayAlsoLikeHandle> {

    /**
     * The public entry is getLike while the view callback is getLikes; start and limit are
     * forwarded unchanged as the request's two parameters.
     */
    public void getLike(String start, String limit){

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("start", start);
        params.put("limit", limit);
        getRxManager().register(
                HttpFactory.getServiceClient().integralYouMayAlsoLike(params).compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<IntergralGoodEntity>>>() {
                                                                                         @Override
                                                                                         public void onSucceed(HttpResult<List<IntergralGoodEntity>> result) throws Exception {
                                                                                             // The list from getData is handed over as is, so any
                                                                                             // emptiness handling is up to the view.
                                                                                             getView().getLikes(result.getData());
                                                                                         }

                                                                                         @Override
                                                                                         public void onFail(Throwable e) {
                                                                                             // Only e.getMessage() is passed on, so the view sees
                                                                                             // text rather than the exception itself.
                                                                                             getView().onLoadFail(e.getMessage());
                                                                                         }
                                                                                     }
                        ))
        );
    }

}
