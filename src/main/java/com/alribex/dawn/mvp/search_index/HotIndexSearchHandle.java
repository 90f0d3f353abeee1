package com.alribex.dawn.mvp.search_index;

import com.alribex.dawn.ui.shopping.entity.HotSearchEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

/**
 * View contract receiving the list of HotSearchEntity items that HotIndexSearchPresenter loads.
 */
public interface HotIndexSearchHandle extends BaseView {

    void getIndexHotSearch(List<HotSearchEntity> data);
}
