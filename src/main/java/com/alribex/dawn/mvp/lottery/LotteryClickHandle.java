/*
 * View callback receiving the message and data string of a lottery-click response.
 */
package com.alribex.dawn.mvp.lottery;

import com.sellano.common_sdk.base.BaseView;

public interface LotteryClickHandle extends BaseView {
    void lotteryClick(String msg, String data);
}
