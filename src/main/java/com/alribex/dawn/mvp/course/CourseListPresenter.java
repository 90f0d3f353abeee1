/*
 * Loads one page of courses filtered by type, pricing mode and label, and hands the list to a
 * CourseListHandle. The caller's arguments, a fixed limit and the current user token fill a
 * six-entry ArrayMap. That map is sent through the service client with RxHelper's scheduler
 * transformer, and the subscription is registered with the Rx manager.
 */
package com.alribex.dawn.mvp.course;

import android.util.ArrayMap;

import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.index.entity.CurriculumScheduleEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class CourseListPresenter extends BasePresenter<CourseListHandle> {
    /**
     * 课程列表
     *
     * @param start 起始数
     * @param types 类型 1为直播，2为录播
     * @param style 模式 1为免费，2为付款
     * @param lid   标签id
     */
    public void courseList(int start, int types, int style, int lid) {
        ArrayMap<String, Object> map = new ArrayMap<>(6);
        map.put("start", start);
        // The page size is fixed at 10, so callers choose only the start value.
        map.put("limit", 10);
        map.put("types", types);
        map.put("style", style);
        map.put("lid", lid);
        // The token is read from UserManager each time this method is called, so a token change
        // affects only later requests.
        map.put("token", UserManager.getInstance().getUToken());
        getRxManager().register(HttpFactory.getServiceClient().courseList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<CurriculumScheduleEntity>>>() {
            @Override
            public void onSucceed(HttpResult<List<CurriculumScheduleEntity>> result) throws Exception {
                // The list from getData() is forwarded unchanged, including when it is empty.
                getView().courseList(result.getData());
            }

            @Override
            public void onFail(Throwable e) {
                getView().onLoadFail(e.getMessage());
            }
        })));
    }
}
