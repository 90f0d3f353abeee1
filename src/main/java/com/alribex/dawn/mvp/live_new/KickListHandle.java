/*
 * View callback contract that receives one page of KickListBean entries from KickListPresenter,
 * alongside the BaseView failure callback.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.KickListBean;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

/**
 * @Description: 被踢
 */
public interface KickListHandle extends BaseView {

    void kickList(List<KickListBean> list);
}
