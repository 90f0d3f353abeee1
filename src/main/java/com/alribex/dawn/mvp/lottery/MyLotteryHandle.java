/*
 * View callback receiving the MyPrizeEntity list returned by one my-lottery request.
 */
package com.alribex.dawn.mvp.lottery;

import com.alribex.dawn.ui.mine.luckydraw.entity.MyPrizeEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface MyLotteryHandle extends BaseView {
    void myLottery(List<MyPrizeEntity> entitys);
}
