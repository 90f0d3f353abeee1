/*
 * View callback receiving the MyMedalEntity list returned by one my-medal request.
 */
package com.alribex.dawn.mvp.medal;

import com.alribex.dawn.ui.mine.entity.MyMedalEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface MyMedalListHandle extends BaseView {
    void myMedalList(List<MyMedalEntity> myMedalEntities);
}
