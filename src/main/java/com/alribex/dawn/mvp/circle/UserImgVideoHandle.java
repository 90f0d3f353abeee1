/*
 * View callback that receives the list of UserImgVideoEntity items loaded by
 * UserImgVideoListPresenter.
 */
package com.alribex.dawn.mvp.circle;

import com.alribex.dawn.ui.circle.entity.UserImgVideoEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface UserImgVideoHandle extends BaseView {
    void userImgVideo(List<UserImgVideoEntity> list);
}
