/*
 * View callback that signals success without passing any data.
 */
package com.alribex.dawn.mvp.common;

import com.sellano.common_sdk.base.BaseView;

public interface SucceedHandle extends BaseView {
    /**
     * 成功
     */
    void succeed();
}
