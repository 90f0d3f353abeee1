/*
 * Base activity that inflates the subclass layout, binds views with ButterKnife, styles the status
 * bar and then hands off to createView. It also owns one ProgressDialog that the show and dismiss
 * helpers share. The dialog is created lazily on first show, reconfigured on every show, and
 * dropped together with the view bindings in onDestroy.
 */
package com.sellano.common_sdk.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.sellano.common_sdk.R;
import com.sellano.common_sdk.utils.HToastUtil;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity{
    /**
     * Created by the first showProgressDialog call and reused afterwards; it is null before that
     * and again after onDestroy.
     */
    protected ProgressDialog progressDialog;// 加载窗口
    public Unbinder unbinder;
    protected abstract void createView();
    protected Bundle savedInstanceState;
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("当前界面", getClass().getSimpleName());
        // Kept so that createView, which takes no arguments, can read the restored state.
        this.savedInstanceState = savedInstanceState;
        setContentView(getLayoutId());
        // Binding must follow setContentView so the annotated views exist, and createView runs
        // last so subclasses see bound views and the styled status bar.
        unbinder = ButterKnife.bind(this);
        if (isSupportLightImmerse()){
            transparentLightStatusBar();
        }
        createView();
    }

    /**
     * Subclasses return false to skip the white status bar with dark icons that onCreate applies.
     */
    protected boolean isSupportLightImmerse(){
        return true;
    }
    protected void transparentLightStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#FFFFFF")
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    public void transparentGreenStatusBar(int color) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .init();
    }
    protected void transparentStatusBar(int marginTop) {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .titleBarMarginTop(marginTop)
                .init();
    }
    protected boolean setSystemStatus() {
        return false;
    }
    public void showSubmitDialog() {
        showProgressDialog("提交中...");
    }

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        if (TextUtils.isEmpty(message)) {
            progressDialog.setMessage(getString(R.string.loading));
        } else {
            progressDialog.setMessage(message);
        }

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        // The checks keep the dialog from being shown twice or on an activity that is already
        // finishing.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Works like the one-argument version, but cancelability comes from the string: only "1" lets
     * the back key cancel the dialog, any other value blocks it, and null throws
     * NullPointerException.
     */
    public void showProgressDialog(String message, String cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        if (TextUtils.isEmpty(message)) {
            progressDialog.setMessage(getString(R.string.loading));
        } else {
            progressDialog.setMessage(message);
        }

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        if (cancelable.equals("1")) {
            progressDialog.setCancelable(true);
        } else {
            progressDialog.setCancelable(false);
        }

        progressDialog.setCanceledOnTouchOutside(false);
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissLoadingProgress() {
        dismissLoadingProgress(null);
    }

    /**
     * A non-empty message is shown as a short toast before the dialog closes, so callers can
     * report a result in the same call.
     */
    public void dismissLoadingProgress(String message) {
        if (!TextUtils.isEmpty(message)) {
            HToastUtil.showShort(message);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    //用于取消进度条监听
    public void setDismissLoadingListener(DialogInterface.OnCancelListener cancelListener) {
        // The listener attaches only to a dialog that already exists, so call this after a show
        // method has created it.
        if (progressDialog != null) {
            progressDialog.setOnCancelListener(cancelListener);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the dialog, then releases the view bindings made in onCreate.
        dismissLoadingProgress();
        progressDialog = null;
        unbinder.unbind();
    }
}
