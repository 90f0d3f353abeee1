/*
 * View callback receiving the list of LickDrawEntity items returned by the lottery-see request.
 */
package com.alribex.dawn.mvp.lottery;

import com.alribex.dawn.ui.mine.luckydraw.entity.LickDrawEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface LotterySeeHandle extends BaseView {
    void lotterySuccess(List<LickDrawEntity> list);
}
