/*
 * View callback that receives the list of BodyFatDataJson items loaded by WeightDataJsonPresenter.
 */
package com.alribex.dawn.mvp.body_fat.weight;

import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatDataJson;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface WeightDataJsonHandle extends BaseView {
    void getDataJson(List<BodyFatDataJson> bodyFatDataJsons);
}
