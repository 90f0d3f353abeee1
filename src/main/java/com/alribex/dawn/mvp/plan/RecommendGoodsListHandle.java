/*
 * View callback that receives recommended goods as a list of MyFavoriteEntity items.
 */
package com.alribex.dawn.mvp.plan;

import com.alribex.dawn.ui.circle.entity.MyFavoriteEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface RecommendGoodsListHandle extends BaseView {
    void recommend(List<MyFavoriteEntity> list);
}
