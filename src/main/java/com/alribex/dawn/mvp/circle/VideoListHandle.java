/*
 * View callback that receives a page of MyFavoriteEntity items from VideoListPresenter.
 */
package com.alribex.dawn.mvp.circle;

import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface VideoListHandle extends BaseView {
    void videoList(List<MyFavoriteEntity> list);
}
