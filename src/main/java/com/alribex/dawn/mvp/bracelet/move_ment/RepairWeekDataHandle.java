/*
 * View callback that receives MoveMentEntity lists, which both RepairDayDataPresenter and
 * RepairHistoryPresenter deliver through it.
 */
package com.alribex.dawn.mvp.bracelet.move_ment;

import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface RepairWeekDataHandle extends BaseView {
    void repairWeekData(List<MoveMentEntity> data);
}
