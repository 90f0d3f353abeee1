/*
 * View callback that receives one offline store's details after a detail request succeeds.
 */
package com.alribex.dawn.mvp.offline;

import com.alribex.dawn.ui.mine.offline.entity.OfflineStoreEntity;
import com.sellano.common_sdk.base.BaseView;

public interface OfflineDetailHandle extends BaseView {

    void offlineDetail(OfflineStoreEntity result);
}
