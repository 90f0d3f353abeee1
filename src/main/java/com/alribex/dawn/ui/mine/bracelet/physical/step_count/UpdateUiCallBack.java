package com.alribex.dawn.ui.mine.bracelet.physical.step_count;

import com.alribex.dawn.ui.mine.bracelet.deviceopt.bean.StepCountBean;

/**
 * Called by the step counter service for each step it counts.
 */
public interface UpdateUiCallBack {
    void updateUi(StepCountBean stepCountBean);
}
