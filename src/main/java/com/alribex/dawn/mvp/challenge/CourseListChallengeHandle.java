/*
 * View contract that receives the fetched challenge items and inherits onLoadFail from BaseView
 * for failures.
 */
package com.alribex.dawn.mvp.challenge;

import com.alribex.dawn.ui.index.fragment.entity.ChallengeItEntity;
import com.sellano.common_sdk.base.BaseView;

import java.util.List;

public interface CourseListChallengeHandle extends BaseView {
    void courseListChallenge(List<ChallengeItEntity> items);
}
