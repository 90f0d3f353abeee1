/*
 * View callback that receives a list of MyFavoriteEntity items, the same entity type that
 * VideoListHandle uses.
 */
package com.alribex.dawn.mvp.collection;

import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface CollectionListHandle extends BaseView {
    void collectionList(List<MyFavoriteEntity> list);
}
