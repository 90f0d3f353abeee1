package com.sellano.common_sdk.base;

/**
 * View side of the MVP pair. Presenters report every failed request through onLoadFail.
 */
public interface BaseView {
    void onLoadFail(String msg);
}
