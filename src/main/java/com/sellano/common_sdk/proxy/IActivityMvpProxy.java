/*
 * Marker type for proxies used by activities; it adds no methods.
 */
package com.sellano.common_sdk.proxy;

public interface IActivityMvpProxy extends IMvpProxy {
}
