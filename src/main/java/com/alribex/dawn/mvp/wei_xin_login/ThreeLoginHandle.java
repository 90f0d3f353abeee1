/*
 * View contract that receives the login status message and User after a union-id login.
 */
package com.alribex.dawn.mvp.wei_xin_login;

import com.alribex.dawn.ui.start.entity.User;
import com.sellano.common_sdk.base.BaseView;

public interface ThreeLoginHandle extends BaseView {
    void loginThreeSuccess(String status, User user);
}
