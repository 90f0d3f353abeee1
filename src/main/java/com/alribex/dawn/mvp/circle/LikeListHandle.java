/*
 * View contract that receives a list of BuddyTypeEntity items through likeList and inherits
 * onLoadFail for failures.
 */
package com.alribex.dawn.mvp.circle;

import com.alribex.dawn.ui.circle.entity.BuddyTypeEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface LikeListHandle extends BaseView {
    void likeList(List<BuddyTypeEntity> buddyTypeEntities);
}
