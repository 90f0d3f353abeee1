/*
 * View callback that receives the list of InviteFriendsEntity items for invited friends.
 */
package com.alribex.dawn.mvp.invite;

import com.alribex.dawn.ui.mine.invite.entity.InviteFriendsEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface InviteBuddyHandle extends BaseView {
    void inviteBuddy(List<InviteFriendsEntity> stringHttpResult);
}
