/*
 * View contract that receives a list of ItemDynamic entries and inherits onLoadFail for failures.
 */
package com.alribex.dawn.mvp.circle;

import com.alribex.dawn.ui.circle.entity.ItemDynamic;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface UserDynamicHandle extends BaseView {
    void userDynamic(List<ItemDynamic> itemDynamics);
}
