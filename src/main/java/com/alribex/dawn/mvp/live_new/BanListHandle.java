/*
 * View callback that receives one page of BanListBean entries from BanListPresenter.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.BanListBean;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface BanListHandle extends BaseView {
    void banList(List<BanListBean> banList);
}
