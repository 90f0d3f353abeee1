package com.sellano.common_sdk.base;

/**
 * MvpProxyImpl creates presenters with the no-arg constructor and attaches the view. detach
 * cancels the requests still running, so no callback reaches a view that is gone.
 */
public class BasePresenter<V extends BaseView> {
    private V mView;
    private RxManager mRxManager = new RxManager();

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mRxManager.clear();
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public RxManager getRxManager() {
        return mRxManager;
    }
}
