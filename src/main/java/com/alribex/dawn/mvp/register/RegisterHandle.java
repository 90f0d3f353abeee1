package com.alribex.dawn.mvp.register;

import com.alribex.dawn.ui.start.entity.User;
import com.sellano.common_sdk.base.BaseView;

/**
 * View contract notified with the User that a successful registration returns.
 */
public interface RegisterHandle extends BaseView {

    void registerSuccess(User data);

}
