/*
 * View callback that receives the GuiGeBean loaded by GoodSkuPresenter for a goods id.
 */
package com.alribex.dawn.mvp.good_detail;

import com.alribex.dawn.ui.shopping.entity.GuiGeBean;
import com.sellano.common_sdk.base.BaseView;

public interface GoodSkuHandle extends BaseView {
    void getSku(GuiGeBean data);
}
