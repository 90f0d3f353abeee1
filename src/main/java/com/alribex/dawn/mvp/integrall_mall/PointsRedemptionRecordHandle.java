/*
 * View callback that receives the PointsExchangeRecordEntity list loaded for the points redemption
 * record.
 */
package com.alribex.dawn.mvp.integrall_mall;

import com.alribex.dawn.ui.mine.integralmall.entity.PointsExchangeRecordEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface PointsRedemptionRecordHandle extends BaseView {

    void getRecord(List<PointsExchangeRecordEntity> pointsExchangeRecordEntities);

}
