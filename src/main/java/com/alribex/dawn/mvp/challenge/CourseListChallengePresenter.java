/*
 * Requests the challenge list for one lid and routes the outcome to the attached
 * CourseListChallengeHandle view. The call comes from the service client and is composed with
 * RxHelper's transformer. It is then wrapped in a TransformObserver, and the resulting
 * subscription is registered with the presenter's rx manager. On success the data list goes to
 * courseListChallenge; on failure the throwable's message goes to onLoadFail.
 */
package com.alribex.dawn.mvp.challenge;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.fragment.entity.ChallengeItEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class CourseListChallengePresenter extends BasePresenter<CourseListChallengeHandle> {

    /**
     * Needs a view attached when the response arrives, since both callbacks call getView() without
     * a check.
     */
    public void courseListChallenge(String lid) {
        ArrayMap<String, String> params = new ArrayMap<>(1);
        params.put("lid", lid);
        getRxManager().register(HttpFactory.getServiceClient().courseListChallenge(params)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<ChallengeItEntity>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<ChallengeItEntity>> httpResult) throws Exception {
                        getView().courseListChallenge(httpResult.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
