/*
 * Requests a page of follow entries from the followList service call and hands the list to a
 * FollowListHandle view. followList sends start, type and user_id as given, together with a page
 * size fixed at 15. It registers the subscription with the presenter's RxManager and routes either
 * the response data or the error message back to the view.
 */
package com.alribex.dawn.mvp.follow;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.entity.MyAttentionEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class FollowListPresenter extends BasePresenter<FollowListHandle> {

    public void followList(int start,int type,int user_id){
        ArrayMap<String,Object> map=new ArrayMap<>(4);
        map.put("start",start);
        // The page size is fixed here rather than passed in, so every call sends limit 15 whatever
        // the caller needs.
        map.put("limit",15);
        map.put("type",type);
        map.put("user_id",user_id);
        getRxManager().register(HttpFactory.getServiceClient().followList(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<MyAttentionEntity>>>() {

                    @Override
                    public void onSucceed(HttpResult<List<MyAttentionEntity>> response) throws Exception {
                        // The view receives getData() exactly as returned, with no null or empty
                        // check here.
                        getView().followList(response.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().onLoadFail(e.getMessage());
                    }
                })));
    }
}
