/*
 * View callback that receives the list loaded by WeightMealPresenter.
 */
package com.alribex.dawn.mvp.body_fat.weight;

import com.alribex.dawn.ui.mine.bodyfat.entity.WeightMangerBean;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface WeightMealHandle extends BaseView {
    void weightMeal(List<WeightMangerBean> weightMangerBeans);
}
