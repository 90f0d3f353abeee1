/*
 * View callback contract for a screen that receives one page of music groups loaded by
 * MusicGroupPresenter.
 */
package com.alribex.dawn.mvp.bracelet.music;

import com.alribex.dawn.ui.mine.bracelet.physical.dialog.entity.PhysicalMusicGroupEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface MusicGroupHandle extends BaseView {
    void musicGroup(List<PhysicalMusicGroupEntity> result);
}
