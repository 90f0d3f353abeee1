/*
 * View callback that receives a page of offline stores as a list of OfflineStoreEntity.
 */
package com.alribex.dawn.mvp.offline;

import com.alribex.dawn.ui.mine.offline.entity.OfflineStoreEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface OfflineListHandle extends BaseView {

    void offlineList(List<OfflineStoreEntity> result);
}
