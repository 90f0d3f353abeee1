package com.sellano.common_sdk.base;

import android.os.Bundle;
import android.view.View;

import com.sellano.common_sdk.proxy.FragmentProxyImpl;
import com.sellano.common_sdk.proxy.IFagmentMvpProxy;

/**
 * Fragment twin of BaseMvpActivity. Presenters are bound once in onCreate, so they exist before
 * loadData and initView run; loadData comes first each time the view is created.
 */
public abstract class BaseMvpFragment extends BaseFragment implements BaseView {

    protected IFagmentMvpProxy mFragmentProxyImpl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPresenter();
    }

    protected void bindPresenter() {
        if (mFragmentProxyImpl == null) {
            mFragmentProxyImpl = new FragmentProxyImpl<>(this);
        }
        mFragmentProxyImpl.bindAndCreatePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // loadData reads the arguments that initView (in super) already uses.
        loadData();
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract void loadData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFragmentProxyImpl != null) {
            mFragmentProxyImpl.unbindPresenter();
        }
    }
}
