/*
 * View callback through which a list of DiscountShopEntity items is delivered, alongside the
 * inherited BaseView callbacks.
 */
package com.alribex.dawn.mvp.shop_all;

import com.alribex.dawn.ui.shopping.entity.DiscountShopEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface DiscountedGoodsHandle extends BaseView{
    void getDiscountGoods(List<DiscountShopEntity> data);
}
