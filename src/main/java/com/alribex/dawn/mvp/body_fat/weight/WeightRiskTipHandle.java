/*
 * View callback that receives the risk tip strings from WeightRiskTipPresenter.
 */
package com.alribex.dawn.mvp.body_fat.weight;

import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface WeightRiskTipHandle extends BaseView {
    void riskTip(List<String> riskTips);
}
