/*
 * View callback that receives the RepairDataEntity list delivered by RepairWeekDataPresenter, with
 * failures reported through BaseView.
 */
package com.alribex.dawn.mvp.bracelet.move_ment;

import com.alribex.dawn.ui.mine.bracelet.fragment.entity.RepairDataEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface RepairDataHandle extends BaseView {
    void repairData(List<RepairDataEntity> data);
}
