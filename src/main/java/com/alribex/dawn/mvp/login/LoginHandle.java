package com.alribex.dawn.mvp.login;

import com.alribex.dawn.ui.start.entity.User;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface LoginHandle extends BaseView {
    /**
     * Called with the response data list after a login code has been sent.
     */
    void sendSucceed(List<String> data);

    /**
     * Receives the User, token included, returned by a successful login.
     */
    void loginSucceed(User user);
}
