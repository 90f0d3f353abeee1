/*
 * Base for fragments that bind views, attach a presenter through a proxy and load their data
 * lazily, once, when the page is both created and visible. onCreateView inflates the subclass
 * layout, binds views and the presenter, then calls initView. Visibility reported by
 * setUserVisibleHint or onActivityCreated triggers lazyLoad, which calls loadData and marks the
 * page loaded. The class also offers a reusable progress dialog and back-stack handling, and
 * onDestroy releases the dialog, the view bindings and the presenter.
 */
package com.alribex.dawn.ui.circle.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alribex.dawn.R;
import com.sellano.common_sdk.base.BaseView;
import com.sellano.common_sdk.proxy.FragmentProxyImpl;
import com.sellano.common_sdk.proxy.IFagmentMvpProxy;
import com.sellano.common_sdk.utils.HToastUtil;

import javax.annotation.Nullable;

public abstract class BaseFragment extends Fragment implements BaseView{
    /**
     * Uses the runtime class's simple name, so each subclass logs under its own tag.
     */
    protected String TAG = getClass().getSimpleName();
    protected IFagmentMvpProxy mIFagmentMvpProxy;

    /**
     * 上下文
     */
    protected Context context;

    /**
     * 支持ButterKnife
     */
    Unbinder unbinder;

    /**
     * 页面数据是否加载完毕
     */
    protected boolean isLoadCompleted;

    /**
     * 当前页面是否处于可见状态
     */
    public boolean isUIVisible;

    /**
     * View是否创建
     */
    private boolean isViewCreated;

    /**
     * RootView 布局
     */
    private View rootView;

    /**
     * 加载框
     */
    protected ProgressDialog progressDialog;

    /**
     * 当Fragment被加载到Activity中的时候被回调
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before the view exists; lazyLoad then returns early and
        // onActivityCreated tries again.
        if (isVisibleToUser && !isLoadCompleted) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment added by a plain transaction never gets setUserVisibleHint, and its hint
        // stays true, so the hint marks the page visible here.
        if (getUserVisibleHint() && !isLoadCompleted) {
            isUIVisible = true;
            lazyLoad();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is bound after the views, so initView, which runs last, has both in place.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        isViewCreated = true;
        bindPresenter();
        initView();
        return rootView;
    }

    /* 绑定p层 */
    protected void bindPresenter() {
        // createFragmentProxy reuses an existing proxy, so a recreated view binds its presenter
        // through the same proxy.
        mIFagmentMvpProxy = createFragmentProxy();
        mIFagmentMvpProxy.bindAndCreatePresenter();
    }

    private IFagmentMvpProxy createFragmentProxy() {
        if (mIFagmentMvpProxy == null) {
            mIFagmentMvpProxy = new FragmentProxyImpl(this);
        }
        return mIFagmentMvpProxy;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding only updates isUIVisible; it never triggers lazyLoad.
        if (!hidden) {
            isUIVisible=true;
        } else {
            isUIVisible=false;
        }
    }


    /**
     * 懒加载的方式使用此方法加载数据 {@link #loadData()}
     */
    protected void lazyLoad() {
        // isViewCreated blocks loading before onCreateView, and isUIVisible blocks loading an
        // offscreen page. isLoadCompleted is set only after loadData returns, so an exception
        // there leaves the page marked unloaded.
        if (!isViewCreated || !isUIVisible) {
            return;
        }
        loadData();
        isLoadCompleted=true;
    }

    /**
     *
     * @return 是否消费back事件
     */
    public boolean onBackPressed() {
        // Returns true when a back-stack entry was popped, meaning the press was consumed. With an
        // empty stack the caller handles back itself.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
    /**
     * 当Fragment被销毁的时候被回调
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each release step is skipped if its object was never created or, for the dialog, is not
        // showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mIFagmentMvpProxy != null) {
            mIFagmentMvpProxy.unbindPresenter();
        }
    }

    /**
     * 显示加载框
     */
    public void showSubmitDialog() {
        showProgressDialog("提交中...");
    }

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    public void showProgressDialog(String message) {
        // One dialog is created lazily and reused. Each call resets the message, using the loading
        // string for null or empty input. The dialog is shown only if it is not already showing,
        // the visibility hint is set and the fragment is still attached.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        if (TextUtils.isEmpty(message)) {
            progressDialog.setMessage(getString(R.string.loading));
        } else {
            progressDialog.setMessage(message);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!progressDialog.isShowing() && getUserVisibleHint() && !isDetached()) {
            progressDialog.show();
        }
    }

    public void dismissLoadingProgress() {
        dismissLoadingProgress(null);
    }

    public void dismissLoadingProgress(String message) {
        // A null or empty message shows no toast. The dialog is dismissed only if it exists and is
        // showing.
        if (!TextUtils.isEmpty(message)) {
            HToastUtil.showShort(message);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Called only through lazyLoad, after onCreateView and once the page is visible.
     */
    protected abstract void loadData();


    /**
     * 获取布局资源ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化View
     */
    protected abstract void initView();

}
