/*
 * View contract that receives a single message string after labels are submitted.
 */
package com.alribex.dawn.mvp.wei_xin_login;

import com.sellano.common_sdk.base.BaseView;

public interface ThreeLoginMobileLabelHandle extends BaseView {
    void threeLoginMobileLabel(String str);
}
