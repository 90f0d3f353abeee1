/*
 * Requests one page of a user's dynamic items and hands the result to the attached
 * UserDynamicHandle view. userDynamic builds the query map and registers the request with the
 * presenter's Rx manager. The listener routes success to userDynamic and any failure to onLoadFail
 * with the error message.
 */
package com.alribex.dawn.mvp.circle;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.circle.entity.ItemDynamic;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class UserDynamicListPresenter extends BasePresenter<UserDynamicHandle> {
    /**
     * 获取动态列表
     * @param user_id 用户user_id
     * @param type 类型
     * @param start 页数
     */
    public void userDynamic(String user_id,String type,String start){
        // Capacity 4 matches the four query entries, and start is passed through unchanged, so the
        // caller chooses the page value.
        ArrayMap<String,String> map = new ArrayMap<>(4);
        map.put("user_id",user_id);
        map.put("start",start);
        map.put("type",type);
        // Page size is fixed at ten items per request.
        map.put("limit", "10");
        getRxManager().register(
                HttpFactory.getServiceClient().userDynamicList1(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<HttpResult<List<ItemDynamic>>>(new ObserverListener<HttpResult<List<ItemDynamic>>>() {
                            @Override
                            public void onSucceed(HttpResult<List<ItemDynamic>> data) throws Exception {
                                getView().userDynamic(data.getData());
                            }

                            @Override
                            public void onFail(Throwable e) {
                                getView().onLoadFail(e.getMessage());
                            }
                        }))
        );
    }
}
