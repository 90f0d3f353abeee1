/*
 * View callback that receives the popular entries loaded for the hot course list.
 */
package com.alribex.dawn.mvp.intdex_hot;

import com.alribex.dawn.ui.index.fragment.entity.PopularEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface CourseListHotHandle extends BaseView {

    void courseListHot (List<PopularEntity> popularEntities);

}
