/*
 * View callback receiving the integer returned by the ZanPresenter request.
 */
package com.alribex.dawn.mvp.circle;

import com.sellano.common_sdk.base.BaseView;

public interface ZanHandle extends BaseView {
    void zan(int data);
}
