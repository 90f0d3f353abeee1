/*
 * View callback contract for receiving a list of IntergralGoodEntity items as the points order
 * list.
 */
package com.alribex.dawn.mvp.integrall_order;

import com.alribex.dawn.ui.mine.integralmall.entity.IntergralGoodEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface PointsOrderListHandle extends BaseView {


    void getPointsOrderList(List<IntergralGoodEntity> intergralGoodEntities);

}
