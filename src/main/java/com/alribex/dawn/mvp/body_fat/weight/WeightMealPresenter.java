package com.alribex.dawn.mvp.body_fat.weight;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.bodyfat.entity.WeightMangerBean;
import com.alribex.network.HttpResultMeal;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Requests a list of WeightMangerBean for an id from the essentialsOfComprehensiveMeal endpoint
 * and passes it to a WeightMealHandle view. Unlike the other presenters here, the response is
 * wrapped in HttpResultMeal rather than HttpResult. Failures reach onLoadFail, and the
 * subscription is registered with the presenter's RxManager.
 */
public class WeightMealPresenter extends BasePresenter<WeightMealHandle> {

    public void weightMeal(String id) {

        ArrayMap<String, String> params = new ArrayMap<>();
        // The id is the only parameter sent.
        params.put("id", id);

        Disposable disposable = HttpFactory.getServiceClient()
                .essentialsOfComprehensiveMeal(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResultMeal<List<WeightMangerBean>>>() {
                    @Override
                    public void onSucceed(HttpResultMeal<List<WeightMangerBean>> httpResultMeal) throws Exception {
                        // Data is read from the HttpResultMeal wrapper and forwarded without
                        // changes.
                        getView().weightMeal(httpResultMeal.getData());
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        // The view receives only the throwable's message, which may be null.
                        getView().onLoadFail(throwable.getMessage());
                    }
                }));
        getRxManager().register(disposable);
    }
}
