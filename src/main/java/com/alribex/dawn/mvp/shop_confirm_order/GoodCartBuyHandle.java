/*
 * View callback that delivers a single OrderBean, alongside the inherited BaseView callbacks.
 */
package com.alribex.dawn.mvp.shop_confirm_order;

import com.alribex.dawn.ui.shopping.entity.OrderBean;
import com.sellano.common_sdk.base.BaseView;

public interface GoodCartBuyHandle extends BaseView {
    void goodCartBuy(OrderBean data);
}
