/*
 * Submits a course feedback entry built from four string fields and reports plain success to a
 * SucceedHandle view. The fields are packed into a four-entry ArrayMap under the keys the server
 * expects and sent through the service client. The subscription is registered with the presenter's
 * Rx manager. Failures go to onLoadFail.
 */
package com.alribex.dawn.mvp.course;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class CourseFeedbackPresenter extends BasePresenter<SucceedHandle> {
    /**
     * 反馈
     *
     * @param id          第一类：课程反馈id
     * @param chapterList id传课程id，chapter_list传章节id
     * @param label       类别
     * @param content     反馈内容
     */
    public void courseFeedback(String id, String chapterList, String label, String content) {
        ArrayMap<String, Object> map = new ArrayMap<>(4);
        map.put("id", id);
        map.put("chapter_list", chapterList);
        map.put("label", label);
        map.put("content", content);
        getRxManager().register(HttpFactory.getServiceClient().courseFeedback(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {
            @Override
            public void onSucceed(HttpResult<List<String>> result) throws Exception {
                // The List<String> payload is ignored, so the view learns only that the request
                // succeeded.
                getView().succeed();
            }

            @Override
            public void onFail(Throwable e) {
                // getMessage() can be null for exceptions built without a message, so onLoadFail
                // may receive null.
                getView().onLoadFail(e.getMessage());
            }
        })));
    }
}
