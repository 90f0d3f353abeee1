/*
 * Activity base that adds a presenter, bound through an activity proxy, and an optional LoadSir
 * page whose loading and content states subclasses switch with showLoading and showContent. Setup
 * runs in this order: layout and createView, then presenter binding, then loadData.
 */
package com.sellano.common_sdk.base;

import android.os.Bundle;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.socks.library.KLog;
import com.sellano.common_sdk.loadsir.LoadingCallback;
import com.sellano.common_sdk.proxy.ActivityProxyImpl;
import com.sellano.common_sdk.proxy.IActivityMvpProxy;

/**
 * 有loadSir的界面
 */

public abstract class BaseLoadMvpActivity extends BaseActivity implements BaseLoadView {

    protected IActivityMvpProxy mActivityProxyImpl;
    private LoadService mLoadService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.d("MVP onCreate::::::::");
        // The presenter is bound before loadData, so data requests made there can use it.
        bindPresenter();
        loadData();
    }

    protected void bindPresenter() {
        mActivityProxyImpl = createActivityProxy();
        mActivityProxyImpl.bindAndCreatePresenter();
    }

    /**
     * An existing proxy is reused, so repeated bindPresenter calls keep the same proxy.
     */
    private IActivityMvpProxy createActivityProxy() {
        if (mActivityProxyImpl == null) {
            mActivityProxyImpl = new ActivityProxyImpl<>(this);
        }
        return mActivityProxyImpl;
    }

    protected abstract void loadData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mActivityProxyImpl != null) {
            mActivityProxyImpl.unbindPresenter();
        }
    }


    @Override
    public void showLoading() {
        // Without an earlier setLoadSir call, both state methods do nothing.
        if (mLoadService!=null){
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void showContent() {
        if (mLoadService!=null){
            mLoadService.showSuccess();
        }
    }

    public void setLoadSir(View view) {
        // Wraps the given view using the default LoadSir configuration; call this before
        // showLoading or showContent.
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
    }
}
