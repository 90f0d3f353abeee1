/*
 * View callback that receives one page of follow entries loaded by FollowListPresenter.
 */
package com.alribex.dawn.mvp.follow;

import com.alribex.dawn.ui.mine.entity.MyAttentionEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface FollowListHandle extends BaseView {
    /**
     * 关注列表
     * @param data
     */
    void followList(List<MyAttentionEntity> data);
}
