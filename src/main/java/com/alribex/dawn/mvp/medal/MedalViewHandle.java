/*
 * View callback receiving the MedalDetail for one requested medal id.
 */
package com.alribex.dawn.mvp.medal;

import com.alribex.dawn.ui.mine.entity.MedalDetail;
import com.sellano.common_sdk.base.BaseView;

public interface MedalViewHandle extends BaseView {
    void medalView(MedalDetail entity);
}
