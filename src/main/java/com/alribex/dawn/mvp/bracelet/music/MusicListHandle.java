/*
 * View callback contract for a screen that receives the songs of one music group from
 * MusicListPresenter.
 */
package com.alribex.dawn.mvp.bracelet.music;

import com.alribex.dawn.ui.mine.bracelet.physical.dialog.entity.MusicSingEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface MusicListHandle extends BaseView {
    void musicList(List<MusicSingEntity> result);
}
