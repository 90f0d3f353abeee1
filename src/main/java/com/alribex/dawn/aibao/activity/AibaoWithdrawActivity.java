/*
 * Withdrawal screen that only supplies its layout, with every lifecycle and state callback left
 * empty, so it shows the static layout and loads no data.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;

/**
 * 艾宝提现
 */
public class AibaoWithdrawActivity extends BaseActivity {
    @Override
    protected int contentView() {
        return R.layout.activity_aibao_withdraw;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String msg) {

    }
}
