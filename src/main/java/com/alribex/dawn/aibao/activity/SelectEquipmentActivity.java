/*
 * Shows the select-equipment layout through BaseActivity's contentView hook. Every other hook it
 * overrides has an empty body, so it adds no loading, listeners or state handling of its own.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;

/**
 * 选择艾宝设备界面
 */
public class SelectEquipmentActivity extends BaseActivity {

    @Override
    protected int contentView() {
        return R.layout.activity_select_equipment;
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
    public void onLoadFail(String type) {

    }
}
