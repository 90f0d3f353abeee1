/*
 * View callback that receives the IntergralGoodEntity list loaded for the you-may-also-like
 * section.
 */
package com.alribex.dawn.mvp.integrall_mall;

import com.alribex.dawn.ui.mine.integralmall.entity.IntergralGoodEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface IntegralYouMayAlsoLikeHandle extends BaseView {

    void getLikes(List<IntergralGoodEntity> intergralGoodEntities);

}
