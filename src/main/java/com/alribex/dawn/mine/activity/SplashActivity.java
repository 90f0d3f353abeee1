/*
 * Shows the splash layout as a bare screen, with no data loading and no listeners: the base
 * activity's navigation bar is hidden and its state layout is set straight to success.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;

public class SplashActivity extends BaseActivity {

    @Override
    protected int contentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        mNavigationView.setVisibility(View.GONE);
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onLoadFail(String msg) {

    }
}
