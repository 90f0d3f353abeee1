/*
 * View callback that receives the full CitySelectBean list loaded by CitySelectPresenter.
 */
package com.alribex.dawn.mvp.city;

import com.alribex.dawn.ui.mine.user.bean.CitySelectBean;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface CitySelectHandle extends BaseView {
    void citySelectSuccess(List<CitySelectBean> list);
}
