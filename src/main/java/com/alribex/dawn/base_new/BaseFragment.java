package com.alribex.dawn.base_new;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.sellano.common_sdk.base.BaseView;
import com.sellano.common_sdk.proxy.FragmentProxyImpl;
import com.sellano.common_sdk.proxy.IFagmentMvpProxy;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page base for the tabs and list pages: contentView() inside a StateLayout that starts at
 * loading. Presenters are bound in onCreate; the first view runs initBundle, initView, initData and
 * initListener in that order, and is kept for the page's life.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected Activity mActivity;
    protected StateLayout mStateLayout;
    /**
     * Whether a pager shows this page; a page that no pager holds is always visible.
     */
    protected boolean isVisibleToUser = true;
    private Unbinder mUnbinder;
    private boolean mInitialized;
    private IFagmentMvpProxy mFragmentProxyImpl;
    /**
     * BaseRetrofit clears by substring, so the tag is unique to this instance and closed by '#'.
     */
    private final String mRequestTag = getClass().getName() + "@" + System.identityHashCode(this) + "#";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
        mFragmentProxyImpl = new FragmentProxyImpl<>(this);
        mFragmentProxyImpl.bindAndCreatePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mStateLayout != null) {
            // A pager destroys the view of a page it leaves: the page comes back with the view it had, list and all.
            return mStateLayout;
        }
        mStateLayout = new StateLayout(inflater.getContext());
        inflater.inflate(contentView(), mStateLayout, true);
        mUnbinder = ButterKnife.bind(this, mStateLayout);
        mStateLayout.setOnStateEmptyListener(new BaseStateLayout.OnStateEmptyListener() {
            @Override
            public void onStateEmpty() {
                BaseFragment.this.onStateEmpty();
            }
        });
        mStateLayout.setOnStateErrorListener(new BaseStateLayout.OnStateErrorListener() {
            @Override
            public void onStateError() {
                BaseFragment.this.onStateError();
            }
        });
        return mStateLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mInitialized) return;
        mInitialized = true;
        initBundle(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    public abstract int contentView();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /** The state pages' buttons; a page without them (the watch's device page) leaves these empty. */
    public void onStateEmpty() {
    }

    public void onStateError() {
    }

    /**
     * Runs before initView with the saved state, for views that need it first (a map view).
     */
    public void initBundle(Bundle savedInstanceState) {
    }

    @Override
    public void onLoadFail(String msg) {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(BaseEventBus event) {
        receiveEvent(event);
    }

    protected void receiveEvent(BaseEventBus event) {
    }

    /**
     * The request is disposed when this page is destroyed: a pager that destroys only its view keeps the page, view and all.
     */
    public void addDisposable(Disposable disposable) {
        BaseRetrofit.add(mRequestTag, disposable);
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /** The views stay bound until here: a page's onDestroy still hands them their last call (a map's onDestroy). */
    @Override
    public void onDetach() {
        super.onDetach();
        // mUnbinder is set in onCreateView, so it is null if the fragment never created its view.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
        mFragmentProxyImpl.unbindPresenter();
        BaseRetrofit.clear(mRequestTag);
    }
}
