/*
 * View contract that receives a list of ProblemListEntity items and inherits onLoadFail for
 * failures.
 */
package com.alribex.dawn.mvp.circle;

import com.alribex.dawn.ui.circle.entity.ProblemListEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface ProblemListHandle extends BaseView {
    void problemList(List<ProblemListEntity> problems);
}
