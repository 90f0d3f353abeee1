/*
 * View callback that receives the data list from a send-code reply.
 */
package com.alribex.dawn.mvp.smscode;

import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface SmsCodeHandle extends BaseView {
    void sendSucceed(List<String> data);
}
