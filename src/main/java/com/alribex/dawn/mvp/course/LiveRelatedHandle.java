/*
 * View callback that receives the LiveRelatedEntity list linked to a course by
 * LiveRelatedPresenter.
 */
package com.alribex.dawn.mvp.course;

import com.alribex.dawn.ui.index.entity.LiveRelatedEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface LiveRelatedHandle extends BaseView {
    /**
     * 关联直播
     */
    void liveRelated(List<LiveRelatedEntity> liveRelatedList);
}
