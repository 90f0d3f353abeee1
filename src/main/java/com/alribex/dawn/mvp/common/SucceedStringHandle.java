/*
 * View callback that reports success together with a single string result.
 */
package com.alribex.dawn.mvp.common;

import com.sellano.common_sdk.base.BaseView;

public interface SucceedStringHandle extends BaseView {
    /**
     * 成功
     */
    void succeedStr(String str);
}
