/*
 * View callback that receives the gift list loaded by GetGiftListPresenter.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.GiftMode;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface GetGiftListHandle extends BaseView {
    void getGift(List<GiftMode> gift);
}
