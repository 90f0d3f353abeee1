/*
 * Marker type for proxies used by fragments; it adds no methods.
 */
package com.sellano.common_sdk.proxy;

public interface IFagmentMvpProxy extends IMvpProxy {
}
