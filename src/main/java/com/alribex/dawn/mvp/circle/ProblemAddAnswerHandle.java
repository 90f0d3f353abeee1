/*
 * View contract told, with no data, that an answer was added.
 */
package com.alribex.dawn.mvp.circle;

import com.sellano.common_sdk.base.BaseView;

public interface ProblemAddAnswerHandle extends BaseView {
    void problemAddAnswer();
}
