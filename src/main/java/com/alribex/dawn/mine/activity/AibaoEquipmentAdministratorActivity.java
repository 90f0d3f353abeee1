/*
 * Maintenance menu for one device. initData stores the device_id extra. Each of five rows opens
 * the equipment-operate screen through NavigationUtils with that row's operation constant and the
 * stored id. Nothing is loaded, so initView marks the state layout as success at once.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.utils.NavigationUtils;

/**
 * Description：爱宝设备管理
 */
public class AibaoEquipmentAdministratorActivity extends BaseActivity {

    private String device_id;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_equipment_administrator;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("设备维护");
        // Set here directly because no request ever reports a result to the state layout on this
        // screen.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Passed on unchanged by every row; if the extra is absent, the operate screen receives
        // null.
        device_id = getIntent().getStringExtra("device_id");
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @OnClick({R.id.rl_take_out_all, R.id.rl_take_out_malfunction, R.id.rl_replenish_accessories, R.id.rl_lock_equipment, R.id.rl_replenish_aibao})
    public void onClick(View view) {
        // Each row id maps to exactly one operation constant; any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.rl_take_out_all://全部取出
                NavigationUtils.aibaoEquipmentOperate(this, AibaoEquipmentOperateActivity.OPERATE_TAKE_OUT_ALL, device_id);
                break;
            case R.id.rl_take_out_malfunction://取出故障设备
                NavigationUtils.aibaoEquipmentOperate(this, AibaoEquipmentOperateActivity.OPERATE_TAKE_OUT_MALFUNCTION, device_id);
                break;
            case R.id.rl_replenish_accessories: //补充配件
                NavigationUtils.aibaoEquipmentOperate(this, AibaoEquipmentOperateActivity.OPERATE_REPLENISH_ACCESSORIES, device_id);
                break;
            case R.id.rl_lock_equipment: //锁死设备
                NavigationUtils.aibaoEquipmentOperate(this, AibaoEquipmentOperateActivity.OPERATE_EQUIPMENT_LOCK, device_id);
                break;
            case R.id.rl_replenish_aibao: //补货
                NavigationUtils.aibaoEquipmentOperate(this, AibaoEquipmentOperateActivity.OPERATE_REPLENISH_AIBAO, device_id);
                break;
        }
    }
}
