/*
 * Submits a new body-fat user with sex, name, height, birth date and weight as strings, and tells
 * the SucceedHandle view when the request succeeds. The response payload is not read, so only
 * success or failure matters. Failures are reported through onLoadFail.
 */
package com.alribex.dawn.mvp.body_fat;

import android.util.ArrayMap;

import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class BodyFatUserAddPresenter extends BasePresenter<SucceedHandle> {

    //用户自测-添加

    /**
     * @param sex    性别
     * @param name   姓名
     * @param height 身高
     * @param bitrh  生日
     * @param weight 体重
     */
    public void bfsUserAdd(String sex, String name, String height, String bitrh, String weight) {
        ArrayMap<String, Object> map = new ArrayMap<>(5);
        map.put("sex", sex);
        map.put("name", name);
        map.put("height", height);
        // The bitrh parameter is sent under the key "birth", so the name in the request differs
        // from the Java one.
        map.put("birth", bitrh);
        map.put("weight", weight);
        getRxManager().register(HttpFactory.getServiceClient().bfsUserAdd(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<String>>>() {

                    @Override
                    public void onSucceed(HttpResult<List<String>> result) throws Exception {
                        // The List<String> data in the result is ignored.
                        getView().succeed();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
