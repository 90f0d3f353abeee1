/*
 * View contract that receives the guide list as BannerXBean items, plus BaseView callbacks.
 */
package com.alribex.dawn.mvp.splash;

import com.alribex.dawn.ui.home.entity.BannerXBean;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface GuideListHandle extends BaseView {
    void guideList(List<BannerXBean> list);
}
