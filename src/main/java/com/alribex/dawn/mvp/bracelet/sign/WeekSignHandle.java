/*
 * View callback contract that receives the list of SignInBean entries loaded by WeekSignPresenter.
 */
package com.alribex.dawn.mvp.bracelet.sign;

import com.alribex.dawn.ui.mine.bracelet.entity.SignInBean;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface WeekSignHandle extends BaseView {
    void weekSign(List<SignInBean> result);
}
