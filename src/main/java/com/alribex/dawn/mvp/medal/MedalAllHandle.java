/*
 * View callback receiving the AllMedalEntity list from the medal-list request.
 */
package com.alribex.dawn.mvp.medal;

import com.alribex.dawn.ui.mine.entity.AllMedalEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface MedalAllHandle extends BaseView {
    void medalAll(List<AllMedalEntity> allMedalEntities);
}
