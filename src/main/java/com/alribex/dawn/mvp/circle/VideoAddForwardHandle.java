/*
 * View callback told that a forward request succeeded, with no payload attached.
 */
package com.alribex.dawn.mvp.circle;

import com.sellano.common_sdk.base.BaseView;

public interface VideoAddForwardHandle extends BaseView {
    void addForward();
}
