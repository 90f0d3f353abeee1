/*
 * View callback through which a list of NewProductReleaseEntity items is delivered, alongside the
 * inherited BaseView callbacks.
 */
package com.alribex.dawn.mvp.shop_all;

import com.alribex.dawn.ui.shopping.entity.NewProductReleaseEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface NewProductReleaseHandle extends BaseView{
    void getNewProductRelease(List<NewProductReleaseEntity> data);
}
