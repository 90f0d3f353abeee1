/*
 * Runs a paged text search over courses and delivers the matches through the same
 * CourseListHandle.courseList callback that CourseListPresenter uses. A view therefore cannot tell
 * search results from a plain listing by the callback alone. The request carries start, a fixed
 * limit of 10 and the search text, with no token and no type, style or label filters.
 */
package com.alribex.dawn.mvp.course;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.entity.CurriculumScheduleEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class CourseListSearchPresenter extends BasePresenter<CourseListHandle> {
    /**
     * 课程列表
     *
     * @param start 起始数
     * @param text  搜索的内容
     */
    public void courseListSearch(int start, String text) {
        ArrayMap<String, Object> map = new ArrayMap<>(3);
        map.put("start", start);
        map.put("limit", 10);
        map.put("text", text);
        getRxManager().register(HttpFactory.getServiceClient().courseListSearch(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<CurriculumScheduleEntity>>>() {
            @Override
            public void onSucceed(HttpResult<List<CurriculumScheduleEntity>> result) throws Exception {
                // result.getData() is passed on unchanged, whether it is empty or null.
                getView().courseList(result.getData());
            }

            @Override
            public void onFail(Throwable e) {
                getView().onLoadFail(e.getMessage());
            }
        })));
    }
}
