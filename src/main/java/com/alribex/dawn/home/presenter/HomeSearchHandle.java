/*
 * View callback that receives home search results as a list of BannerXBean items, along with
 * BaseView's own callbacks.
 */
package com.alribex.dawn.home.presenter;

import com.alribex.dawn.ui.home.entity.BannerXBean;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface HomeSearchHandle extends BaseView {
    void setHomeSearch(List<BannerXBean> mDawmRecommendList);

}
