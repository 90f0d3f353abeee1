/*
 * Fragment-side MVP proxy that inherits all presenter injection and detaching from MvpProxyImpl.
 */
package com.sellano.common_sdk.proxy;

import com.sellano.common_sdk.base.BaseView;

public class FragmentProxyImpl<V extends BaseView> extends MvpProxyImpl<V> implements IFagmentMvpProxy {
    public FragmentProxyImpl(V mView) {
        super(mView);
    }
}
