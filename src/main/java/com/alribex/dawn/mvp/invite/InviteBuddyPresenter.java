/*
 * Loads the invited-friends list from the inviteBuddy2 endpoint and passes it to the attached
 * InviteBuddyHandle view, or passes the error message to onLoadFail. The request is composed with
 * the shared scheduler helper, and its subscription is registered with the presenter's Rx manager.
 * It takes no input, so each call repeats the same request.
 */
package com.alribex.dawn.mvp.invite;

import android.util.ArrayMap;

import com.alribex.dawn.network.HttpFactory;
import com.alribex.dawn.network.ObserverListener;
import com.alribex.dawn.network.TransformObserver;
import com.alribex.dawn.ui.mine.invite.entity.InviteFriendsEntity;
import com.alribex.network.HttpResult;
import com.alribex.network.RxHelper;
import com.sellano.common_sdk.base.BasePresenter;

import java.util.List;

public class InviteBuddyPresenter extends BasePresenter<InviteBuddyHandle> {





    /**
     * No arguments are taken; the view is the only place the result goes.
     */
    public void inviteBuddy(){
        // The map is sent empty, so the request carries no parameters of its own.
        ArrayMap<String, Object> params = new ArrayMap<>();
        getRxManager().register(HttpFactory.getServiceClient().inviteBuddy2(params).compose(RxHelper.rxSchedulerHelper())
                .subscribeWith(new TransformObserver<>(new ObserverListener<HttpResult<List<InviteFriendsEntity>>>() {
                                                                                 @Override
                                                                                 public void onSucceed(HttpResult<List<InviteFriendsEntity>> result) throws Exception {
                                                                                     // The InviteFriendsEntity list from getData goes
                                                                                     // straight to inviteBuddy without any filtering.
                                                                                     getView().inviteBuddy(result.getData());
                                                                                 }

                                                                                 @Override
                                                                                 public void onFail(Throwable e) {
                                                                                     getView().onLoadFail(e.getMessage());
                                                                                 }
                                                                             }
                )));

    }

}
