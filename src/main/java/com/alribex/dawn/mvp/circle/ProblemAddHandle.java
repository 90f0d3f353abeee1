/*
 * View contract told, with no data, that a new problem was created.
 */
package com.alribex.dawn.mvp.circle;

import com.sellano.common_sdk.base.BaseView;

public interface ProblemAddHandle extends BaseView {
    void problemAdd();
}
