/*
 * View callback contract that receives a LoginDeviceNumberEntity through getLoginDeviceNumber,
 * alongside the BaseView failure callback.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.entity.LoginDeviceNumberEntity;
import com.sellano.common_sdk.base.BaseView;

public interface LoginDeviceNumberHandle extends BaseView {
    void getLoginDeviceNumber(LoginDeviceNumberEntity entity);
}
