/*
 * Activity-side MVP proxy that inherits all presenter injection and detaching from MvpProxyImpl.
 */
package com.sellano.common_sdk.proxy;

import com.sellano.common_sdk.base.BaseView;

public class ActivityProxyImpl<V extends BaseView> extends MvpProxyImpl<V> implements IActivityMvpProxy {
    public ActivityProxyImpl(V mView) {
        super(mView);
    }
}
