/*
 * View callback that receives the CasesAndTreatment payload loaded by CasesAndTreatmentPresenter.
 */
package com.alribex.dawn.mvp.bo;

import com.alribex.dawn.ui.mine.bracelet.chart.bo.entity.CasesAndTreatment;
import com.sellano.common_sdk.base.BaseView;

public interface CasesAndTreatmentHandle extends BaseView {

    void dataCasesAndTreatmentMethods(CasesAndTreatment baseResponse);
}
