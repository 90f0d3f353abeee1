/*
 * View callback that receives the entity loaded by WeightGetWeDuPresenter for one id.
 */
package com.alribex.dawn.mvp.body_fat.weight;

import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.WeDuDataEntity;
import com.sellano.common_sdk.base.BaseView;

public interface WeightGetWeDuHandle extends BaseView {
    void bfsGetWeDuData(WeDuDataEntity weDuDataEntity);
}
