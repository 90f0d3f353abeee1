package com.alribex.dawn.home.activity;

import android.os.Bundle;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;

public class InformationActivity extends BaseActivity {

    @Override
    protected int contentView() {
        return R.layout.activity_information;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onLoadFail(String error) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }
}
