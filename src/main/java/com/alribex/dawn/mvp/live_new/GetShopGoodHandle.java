/*
 * View callback that receives one page of goods search results.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.ShopGoodBean;
import com.sellano.common_sdk.base.BaseView;

public interface GetShopGoodHandle extends BaseView {
    void getShopGood(ShopGoodBean shopGoodBean);
}
