/*
 * Fetches one page of a user's image and video entries and delivers them to the UserImgVideoHandle
 * view. The request runs through the shared service client and scheduler transform, and its
 * subscription is registered with the presenter's Rx manager. Success goes to userImgVideo and
 * failure goes to onLoadFail.
 */
package com.alribex.dawn.mvp.circle;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.circle.entity.UserImgVideoEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class UserImgVideoListPresenter extends BasePresenter<UserImgVideoHandle> {

    /**
     * Arguments come in the order user_id, start, type, unlike
     * UserDynamicListPresenter.userDynamic, which takes type before start, so callers must match
     * this order.
     */
    public void userImgVideo(String user_id, String start, String type){
        ArrayMap<String,String> map = new ArrayMap<>(4);
        map.put("user_id",user_id);
        map.put("start",start);
        map.put("type",type);
        // Fixed page size of ten.
        map.put("limit","10");
        getRxManager().register(
                HttpFactory.getServiceClient().userImgVideoList(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<HttpResult<List<UserImgVideoEntity>>>(new ObserverListener<HttpResult<List<UserImgVideoEntity>>>() {
                            @Override
                            public void onSucceed(HttpResult<List<UserImgVideoEntity>> data) throws Exception {
                                getView().userImgVideo(data.getData());
                            }

                            @Override
                            public void onFail(Throwable e) {
                                getView().onLoadFail(e.getMessage());
                            }
                        })));
    }

}
