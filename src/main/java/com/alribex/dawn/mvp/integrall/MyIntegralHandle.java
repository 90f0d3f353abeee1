/*
 * View callback that receives one IntegralEntity loaded for the integral page.
 */
package com.alribex.dawn.mvp.integrall;

import com.alribex.dawn.ui.mine.integralmall.entity.IntegralEntity;
import com.sellano.common_sdk.base.BaseView;

public interface MyIntegralHandle extends BaseView {

    void getMyIntegral(IntegralEntity integralEntity);

}
