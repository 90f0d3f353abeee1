/*
 * Base fragment that inflates its layout once, binds views with ButterKnife, passes the root view
 * to initView, and offers status-bar styling plus a ProgressDialog that works like the activity
 * base's. The dialog is built lazily on the hosting activity and is dismissed, along with the
 * bindings, in onDestroy.
 */
package com.sellano.common_sdk.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.sellano.common_sdk.R;
import com.sellano.common_sdk.utils.HToastUtil;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {
    private Unbinder unbinder;
    public abstract int getLayoutId();
    public abstract void initView(View view);
    protected ProgressDialog progressDialog;// 加载窗口
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;
    /**
     * Cached so a later onCreateView returns the same view tree instead of inflating the layout
     * again.
     */
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Binding runs on every onCreateView, including when the cached root is reused, so
        // unbinder holds the latest binding.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the cached root, which is the view returned from onCreateView and so the same as
        // view.
        initView(rootView);
    }
    protected void transparentStatusBar(int marginTop) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBarMarginTop(marginTop)
                .init();
    }
    protected void transparentViewStatusBar(int marginTop) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBarMarginTop(marginTop)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
    protected void transparentToolbar(View toolbar) {
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // unbinder is set in onCreateView, so it is null if the fragment never created its view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showSubmitDialog() {
        showProgressDialog("提交中...");
    }

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            // The dialog is built on the hosting activity, so this must run while the fragment is
            // attached.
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
        // The dialog appears only while the fragment is marked visible to the user and is still
        // attached; otherwise the message is set but nothing is shown.
        if (!progressDialog.isShowing() && getUserVisibleHint() && !isDetached()) {
            progressDialog.show();
        }
    }


    public void dismissLoadingProgress() {
        dismissLoadingProgress(null);
    }

    /**
     * A non-empty message becomes a short toast before the dialog is closed.
     */
    public void dismissLoadingProgress(String message) {
        if (!TextUtils.isEmpty(message)) {
            HToastUtil.showShort(message);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
