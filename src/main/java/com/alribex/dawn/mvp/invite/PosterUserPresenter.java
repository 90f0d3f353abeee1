/*
 * Requests a poster string for a given type from the posterUser endpoint and returns it to the
 * attached PosterUserHandle view along with that same type. The call is composed with the shared
 * scheduler helper, and its subscription is registered with the presenter's Rx manager.
 */
package com.alribex.dawn.mvp.invite;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

public class PosterUserPresenter extends BasePresenter<PosterUserHandle> {


    public void posterUser(int type){

        ArrayMap<String, Object> params = new ArrayMap<>(1);
        // The int type is autoboxed to an Integer, since the map holds Object values.
        params.put("type", type);
        getRxManager().register(HttpFactory.getServiceClient().posterUser(params).compose(RxHelper.rxSchedulerHelper()).subscribeWith(
                new TransformObserver<>(new ObserverListener<HttpResult<String>>() {
                  @Override
                  public void onSucceed(HttpResult<String> result) throws Exception {
                      // The callback captures the method's type argument and returns it with the
                      // string, so the view can tell which type each result answers.
                      getView().posterUser(result.getData(),type);
                  }
                  @Override
                  public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                  }
              }
        )));
    }


}
