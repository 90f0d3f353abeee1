/*
 * View callback that receives the LogisticsBean loaded for an order number.
 */
package com.alribex.dawn.mvp.good_detail;

import com.alribex.dawn.ui.mine.shop_order.entity.LogisticsBean;
import com.sellano.common_sdk.base.BaseView;

public interface SlectExpressHandle extends BaseView {
    void slectExpress(LogisticsBean data);
}
