/*
 * Makes the wristband raise an immediate alert so the user can find it. The alert starts once when
 * the screen opens, starts again on each tap of the find button, and is turned off when the
 * activity is destroyed. A failed start is reported only with a toast.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.wosmart.ukprotocollibary.WristbandManager;

/**
 * Title: FindingDeviceActivity
 * <p>
 * Description: 查找设备
 */
public class FindingDeviceActivity extends BaseActivity {
    @Override
    protected int contentView() {
        return R.layout.activity_finding_device;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("查找设备");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        findingDevice();
    }

    @OnClick({R.id.tv_finding_device})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finding_device: //查找设备
                findingDevice();
                break;
        }
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String message) {

    }

    /**
     * 查找设备
     */
    private void findingDevice(){
        // A false result from enableImmediateAlert(true) is treated as a failed find and shown as
        // a toast; nothing is retried.
        boolean success = WristbandManager.getInstance(this).enableImmediateAlert(true);
        if(!success){
            showToast("查找失败，再试一次吧");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns the alert off when the screen is left; this runs after super.onDestroy, and its
        // result is not checked.
        WristbandManager.getInstance(this).enableImmediateAlert(false);
    }
}
