/*
 * View callback receiving the list of BodyFatUserEntity records that BodyFatUserListPresenter
 * loads.
 */
package com.alribex.dawn.mvp.body_fat;

import com.alribex.dawn.ui.mine.bodyfat.entity.BodyFatUserEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface BodyFatUserListHandle extends BaseView {

    void bfsUserList(List<BodyFatUserEntity> bodyFatUserEntities);

}
