/*
 * Pages through the BuddyTypeEntity list for one dynamic item and feeds it to a LikeListHandle
 * view. The dynamic id and start offset go into the query, and the request is registered with the
 * presenter's Rx manager. The list reaches likeList, while failures reach onLoadFail as their
 * message.
 */
package com.alribex.dawn.mvp.circle;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.circle.entity.BuddyTypeEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class ZanDynamicListPresenter extends BasePresenter<LikeListHandle> {
    public void zanDynamicList(String dynamic_id,String start){
        ArrayMap<String,String> map = new ArrayMap<>(3);
        // The dynamic_id argument is sent under the key id, not under dynamic_id as ZanPresenter
        // sends it.
        map.put("id",dynamic_id);
        map.put("start",start);
        // Page size here is fifteen, not the ten used by the other list requests.
        map.put("limit", "15");
        getRxManager().register(
                HttpFactory.getServiceClient().zanDynamicList(map)
                        .compose(RxHelper.rxSchedulerHelper())
                        .subscribeWith(new TransformObserver<HttpResult<List<BuddyTypeEntity>>>(new ObserverListener<HttpResult<List<BuddyTypeEntity>>>() {
                            @Override
                            public void onSucceed(HttpResult<List<BuddyTypeEntity>> data) throws Exception {
                                getView().likeList(data.getData());
                            }

                            @Override
                            public void onFail(Throwable e) {
                                getView().onLoadFail(e.getMessage());
                            }
                        }))
        );
    }
}
