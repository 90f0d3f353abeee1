package com.alribex.dawn.base_new;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.base_new.widget.BaseStateLayout;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.sellano.common_sdk.base.BaseView;
import com.sellano.common_sdk.proxy.ActivityProxyImpl;
import com.sellano.common_sdk.proxy.IActivityMvpProxy;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen base: a navigation bar above a StateLayout that holds contentView(). The state layout
 * starts at loading, so a screen shows its content by setting STATE_SUCCESS. onCreate binds the
 * views and presenters, then runs initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, BaseStateLayout.OnStateEmptyListener, BaseStateLayout.OnStateErrorListener {

    protected BaseNavigationView mNavigationView;
    protected StateLayout mStateLayout;
    protected ImmersionBar mImmersionBar;
    private Unbinder mUnbinder;
    private IActivityMvpProxy mActivityProxyImpl;
    private ProgressDialog mProgressDialog;
    /**
     * BaseRetrofit clears by substring, so the tag is unique to this instance and closed by '#'.
     */
    private final String mRequestTag = getClass().getName() + "@" + System.identityHashCode(this) + "#";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's own views come first in the tree, below the navigation bar, so that an id both hold (tv_title)
        // binds the screen's view.
        RelativeLayout root = new RelativeLayout(this);
        mNavigationView = new BaseNavigationView(this);
        mNavigationView.setId(View.generateViewId());
        mStateLayout = new StateLayout(this);
        RelativeLayout.LayoutParams below = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        below.addRule(RelativeLayout.BELOW, mNavigationView.getId());
        root.addView(mStateLayout, below);
        root.addView(mNavigationView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        getLayoutInflater().inflate(contentView(), mStateLayout, true);
        setContentView(root);
        mUnbinder = ButterKnife.bind(this);
        mStateLayout.setOnStateEmptyListener(new BaseStateLayout.OnStateEmptyListener() {
            @Override
            public void onStateEmpty() {
                BaseActivity.this.onStateEmpty();
            }
        });
        mStateLayout.setOnStateErrorListener(new BaseStateLayout.OnStateErrorListener() {
            @Override
            public void onStateError() {
                BaseActivity.this.onStateError();
            }
        });
        setStatusBarColor(R.color.white);
        if (isRegisterEventBus()) {
            EventBusUtils.register(this);
        }
        mActivityProxyImpl = new ActivityProxyImpl<>(this);
        mActivityProxyImpl.bindAndCreatePresenter();
        initView();
        initData(savedInstanceState);
        initListener();
    }

    protected abstract int contentView();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initListener();

    /**
     * Called when the empty view is tapped.
     */
    public abstract void onStateEmpty();

    /**
     * Called when the error view is tapped.
     */
    public abstract void onStateError();

    /**
     * Return true to receive BaseEventBus events in onEventBus / receiveEvent.
     */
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
     * color is a colour resource; a screen may replace the bar set-up, or add to mImmersionBar.
     */
    protected void setStatusBarColor(int color) {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * The request is disposed when this screen is destroyed.
     */
    public void addDisposable(Disposable disposable) {
        BaseRetrofit.add(mRequestTag, disposable);
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading));
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Return true to let a tap outside the focused input both hide the keyboard and reach its target.
     */
    protected boolean isClickBlankDispatchTouchEvent() {
        return false;
    }

    /**
     * A tap outside the focused input hides the keyboard; unless isClickBlankDispatchTouchEvent,
     * that tap is used up when it closes a visible keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                int[] location = {0, 0};
                v.getLocationInWindow(location);
                boolean outside = !(event.getY() > location[1] && event.getY() < location[1] + v.getHeight());
                if (outside) {
                    if (isClickBlankDispatchTouchEvent()) {
                        KeyboardUtils.hideSoftInput(this);
                    } else if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this);
                        return true;
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Sizes in the layouts are in pt of a 1080-wide design, as in common_sdk's BaseMvpActivity.
     */
    @Override
    public Resources getResources() {
        if (ScreenUtils.isPortrait()) {
            return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
        } else {
            return AdaptScreenUtils.adaptHeight(super.getResources(), 1080);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgress();
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
        BaseRetrofit.clear(mRequestTag);
        mActivityProxyImpl.unbindPresenter();
        mUnbinder.unbind();
    }
}
