/*
 * View contract that receives the recharge payload RechargeMoneygoPresenter loads.
 */
package com.alribex.dawn.mvp.recharge;

import com.alribex.dawn.ui.mine.wallet.bean.RechargeMoneygoEntity;
import com.sellano.common_sdk.base.BaseView;

public interface RechargeMoneyGoHandle extends BaseView {
    void rechargeMoneyGo(RechargeMoneygoEntity data);
}
