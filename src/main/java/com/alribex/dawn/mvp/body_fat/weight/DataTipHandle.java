/*
 * View callback for DataTipPresenter; the presenter fills one argument and passes null for the
 * other, depending on which request answered.
 */
package com.alribex.dawn.mvp.body_fat.weight;

import com.alribex.dawn.ui.mine.bodyfat.dialogfragment.entity.DataTipEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface DataTipHandle extends BaseView {
    void dataTip(List<DataTipEntity> dataTipEntity, DataTipEntity dataTip);
}
