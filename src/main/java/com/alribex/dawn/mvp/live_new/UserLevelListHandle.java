/*
 * View callback contract that receives a list of UserLevelListBean entries through getLevelList.
 */
package com.alribex.dawn.mvp.live_new;

import com.alribex.dawn.ui.live.entity.UserLevelListBean;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface UserLevelListHandle extends BaseView {
    void getLevelList(List<UserLevelListBean> levels);
}
