/*
 * View callback that receives the popular entries loaded for the live list.
 */
package com.alribex.dawn.mvp.intdex_hot;

import com.alribex.dawn.ui.index.fragment.entity.PopularEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface LiveListHandle extends BaseView {

    void liveList (List<PopularEntity> popularEntities);

}
