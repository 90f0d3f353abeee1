/*
 * View callback that receives a page of live session entries from either list presenter.
 */
package com.alribex.dawn.mvp.live;

import com.alribex.dawn.ui.index.entity.LiveInfoListEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface MyLiveListHandle extends BaseView {
    void myLiveList(List<LiveInfoListEntity> list);
}
