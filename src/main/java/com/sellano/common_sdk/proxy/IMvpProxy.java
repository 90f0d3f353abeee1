/*
 * Presenter lifecycle contract: bind and create presenters first, unbind them later.
 */
package com.sellano.common_sdk.proxy;

public interface IMvpProxy {
    void bindAndCreatePresenter();
    void unbindPresenter();
}
