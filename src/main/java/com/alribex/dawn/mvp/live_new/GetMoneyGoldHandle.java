/*
 * View callback that receives one integer value from GetMoneyGoldPresenter.
 */
package com.alribex.dawn.mvp.live_new;

import com.sellano.common_sdk.base.BaseView;

public interface GetMoneyGoldHandle extends BaseView {
    void getMoneyGold(int money);
}
