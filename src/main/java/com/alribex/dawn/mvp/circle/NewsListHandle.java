/*
 * View contract that receives a list of NewsEntity items and inherits onLoadFail for failures.
 */
package com.alribex.dawn.mvp.circle;

import com.alribex.dawn.ui.circle.entity.NewsEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface NewsListHandle extends BaseView {
    void newsList(List<NewsEntity> news);
}
