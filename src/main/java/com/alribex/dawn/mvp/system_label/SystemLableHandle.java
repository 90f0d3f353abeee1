/*
 * View contract that receives a list of SystemLabel items, plus the BaseView callbacks.
 */
package com.alribex.dawn.mvp.system_label;

import com.alribex.dawn.ui.home.entity.SystemLabel;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface SystemLableHandle extends BaseView {
    void systemLable(List<SystemLabel> list);
}
