/*
 * View contract that receives the bind-mobile status message and the resulting User.
 */
package com.alribex.dawn.mvp.wei_xin_login;

import com.alribex.dawn.ui.start.entity.User;
import com.sellano.common_sdk.base.BaseView;

public interface BindMobileHandle extends BaseView {
    void threeBindMobile(String status, User user);
}
