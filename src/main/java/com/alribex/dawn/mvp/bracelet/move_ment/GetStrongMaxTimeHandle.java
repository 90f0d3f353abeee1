/*
 * View callback that receives the MoveMentEntity loaded by GetStrongMaxTimePresenter, with
 * failures reported through BaseView.
 */
package com.alribex.dawn.mvp.bracelet.move_ment;

import com.alribex.dawn.ui.mine.bracelet.fragment.entity.MoveMentEntity;
import com.sellano.common_sdk.base.BaseView;

public interface GetStrongMaxTimeHandle extends BaseView {
    void getStrongMaxTime(MoveMentEntity data);
}
