/*
 * View contract that receives a page of MyFavoriteEntity items, plus BaseView callbacks.
 */
package com.alribex.dawn.mvp.video;

import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface MyVideoListHandle extends BaseView {
    void myVideoList(List<MyFavoriteEntity>l);
}
