/*
 * View contract that receives the CommentReplyListEntity replies loaded by
 * CommentReplyListPresenter and inherits onLoadFail for failures.
 */
package com.alribex.dawn.mvp.circle;

import com.alribex.dawn.ui.circle.entity.CommentReplyListEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface CommentReplyListHandle extends BaseView {
    void commentReplyList(List<CommentReplyListEntity> commentReply);
}
