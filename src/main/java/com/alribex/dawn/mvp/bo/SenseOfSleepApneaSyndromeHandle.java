/*
 * View callback that receives the SenseOfSleepApneaSyndrome list loaded by
 * SenseOfSleepApneaSyndromePresenter, taken from the response's data.
 */
package com.alribex.dawn.mvp.bo;

import com.alribex.dawn.ui.mine.bracelet.chart.bo.entity.SenseOfSleepApneaSyndrome;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface SenseOfSleepApneaSyndromeHandle extends BaseView {

    void commonSenseOfSleepApneaSyndrome(List<SenseOfSleepApneaSyndrome> senseOfSleepApneaSyndromes);

}
