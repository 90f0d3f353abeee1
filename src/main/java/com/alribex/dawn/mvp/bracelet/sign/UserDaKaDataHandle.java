/*
 * View callback contract that receives a single DaKaDataBean loaded by UserDaKaDataPresenter.
 */
package com.alribex.dawn.mvp.bracelet.sign;

import com.alribex.dawn.ui.mine.bracelet.entity.DaKaDataBean;
import com.sellano.common_sdk.base.BaseView;

public interface UserDaKaDataHandle extends BaseView {
    void userDakaData(DaKaDataBean result);
}
