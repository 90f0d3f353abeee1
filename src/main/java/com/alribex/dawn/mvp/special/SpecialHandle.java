/*
 * View callback contract that receives a list of course special entities, plus the BaseView
 * callbacks.
 */
package com.alribex.dawn.mvp.special;

import com.alribex.dawn.ui.index.entity.CourseSpecialEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface SpecialHandle extends BaseView {

    void specialList(List<CourseSpecialEntity>list);

}
