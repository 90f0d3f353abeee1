/*
 * View contract signalled, with no data, once a comment has been posted.
 */
package com.alribex.dawn.mvp.circle;

import com.sellano.common_sdk.base.BaseView;

public interface CommentHandle extends BaseView {
    void comment();
}
