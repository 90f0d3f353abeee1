/*
 * View callbacks for an order lookup: one receives the OrderEntity and the other an error string.
 */
package com.alribex.dawn.mvp.shop_order_detail;

import com.alribex.dawn.ui.mine.shop_order.entity.OrderEntity;
import com.sellano.common_sdk.base.BaseView;

public interface OrderInfoHandle extends BaseView {
    void getOrderInfo(OrderEntity data);
    void getOrderError(String error);
}
