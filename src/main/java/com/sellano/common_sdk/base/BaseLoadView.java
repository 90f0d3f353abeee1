/*
 * View contract that adds calls to switch between loading and content states.
 */
package com.sellano.common_sdk.base;

public interface BaseLoadView extends BaseView {
    void showLoading();
    void showContent();
}
