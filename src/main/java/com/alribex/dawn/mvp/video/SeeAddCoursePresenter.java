/*
 * Sends a course id, chapter and section to the seeAddCourse endpoint and signals a SucceedHandle
 * view on success or onLoadFail on failure.
 */
package com.alribex.dawn.mvp.video;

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

public class SeeAddCoursePresenter extends BasePresenter<SucceedHandle> {

    public void seeAddCourse(int id,int chapter,int section) {
        // All three values are ints and go in as they are; no range check is done here, so zero or
        // negative values reach the server unchanged.
        ArrayMap<String, Object> params = new ArrayMap<>(3);
        params.put("id",id);
        params.put("chapter",chapter);
        params.put("section",section);
        getRxManager().register(HttpFactory.getServiceClient().seeAddCourse(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // The returned string list is not passed on; the view learns only that the
                        // call succeeded.
                        getView().succeed();

                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
