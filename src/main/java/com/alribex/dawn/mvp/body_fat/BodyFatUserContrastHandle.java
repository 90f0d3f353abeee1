/*
 * View callback receiving the StatisticalBean comparison result that BodyFatUserContrastPresenter
 * loads.
 */
package com.alribex.dawn.mvp.body_fat;

import com.alribex.dawn.ui.mine.bodyfat.entity.StatisticalBean;
import com.sellano.common_sdk.base.BaseView;

public interface BodyFatUserContrastHandle extends BaseView {

    void contrast(StatisticalBean statisticalBean);

}
