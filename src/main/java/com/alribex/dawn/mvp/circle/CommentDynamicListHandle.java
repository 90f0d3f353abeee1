/*
 * View contract that receives one page of CommentDynamicListEntity comments and inherits
 * onLoadFail for failures.
 */
package com.alribex.dawn.mvp.circle;

import com.alribex.dawn.ui.circle.entity.CommentDynamicListEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface CommentDynamicListHandle extends BaseView {
    void commentDynamicList(List<CommentDynamicListEntity> commentDynamics);
}
