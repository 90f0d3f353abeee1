/*
 * Activity base that binds a presenter through an activity proxy once the layout is set up, then
 * calls loadData. It also intercepts touches to hide the soft keyboard when a tap lands above or
 * below the focused text field. Resources are scaled to a 1080-unit design size.
 */
package com.sellano.common_sdk.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.socks.library.KLog;
import com.sellano.common_sdk.proxy.ActivityProxyImpl;
import com.sellano.common_sdk.proxy.IActivityMvpProxy;

public abstract class BaseMvpActivity extends BaseActivity implements BaseView {

    protected IActivityMvpProxy mActivityProxyImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.d("MVP onCreate::::::::");
        bindPresenter();
        loadData();
    }

    protected void bindPresenter() {
        mActivityProxyImpl = createActivityProxy();
        mActivityProxyImpl.bindAndCreatePresenter();
    }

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

    /**
     * 点击空白处隐藏键盘
     **/
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture is checked, so moves and releases pass through
        // unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null) {
                    return super.dispatchTouchEvent(event);
                }
                // When a subclass returns true, the keyboard is hidden and the tap still reaches
                // the views; otherwise a visible keyboard is hidden and the tap is consumed, so it
                // reaches no view.
                if (isClickBlankDispatchTouchEvent()) {
                    KeyboardUtils.hideSoftInput(this);
                } else {
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this);
                        return true;
                    } else {
                        return super.dispatchTouchEvent(event);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Subclasses return true so that a tap which hides the keyboard also reaches the views beneath
     * it.
     */
    protected boolean isClickBlankDispatchTouchEvent() {
        return false;
    }

    /**
     * 判断是否需要隐藏键盘
     *
     * @param v     当前获得焦点的view
     * @param event 触摸事件
     * @return 焦点在输入框且点击位置不在输入框纵向范围内返回true, 否则返回false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] L = {0, 0};
            v.getLocationInWindow(L);
            int left = L[0],
                    top = L[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Only the vertical range counts: with top 200 and height 100, a tap at y 250 keeps
            // the keyboard, while a tap at y 350 or at exactly 200 hides it.
            return !(event.getY() > top && event.getY() < bottom);

        }
        return false;
    }

    @Override
    public Resources getResources() {
        if (ScreenUtils.isPortrait()) {
            // In portrait, density is adapted to a 1080-unit width; in landscape, to a 1080-unit
            // height.
            return AdaptScreenUtils.adaptWidth(super.getResources(), 1080);
        } else {
            return AdaptScreenUtils.adaptHeight(super.getResources(), 1080);
        }
    }
}
