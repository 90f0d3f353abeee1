/*
 * View callback that receives the integer user-status answer from GetUserIsPresenter.
 */
package com.alribex.dawn.mvp.course;

import com.sellano.common_sdk.base.BaseView;

public interface GetUserIsHandle extends BaseView {
    /**
     * 是否用户
     *
     * @param isUser 1是，0不是
     */
    void getUserIs(int isUser);
}
