/*
 * Screen for starting a Bluetooth device search. Each time it resumes, it checks the location
 * permission group and closes itself if the user refuses. Tapping the search area opens a popup
 * search dialog, but only while Bluetooth is on. No data is loaded here, so the data, listener and
 * state hooks are left empty.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.dialog.SearchDeviceDialog;
import com.lxj.xpopup.XPopup;
import com.wosmart.ukprotocollibary.WristbandManager;

import java.util.List;

public class SearchDeviceActivity extends BaseActivity {

    @Override
    protected int contentView() {
        return R.layout.activity_search_device;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("搜索设备");
        // Set straight to the success state because the screen has nothing to fetch before it can
        // be used.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only on creation, so the request is made again if the
        // permission is missing when the user comes back to the screen.
        checkLocationPermission();
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onLoadFail(String errorMsg) {

    }


    @OnClick(R.id.fl_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
                showSearchDeviceDialog();
                break;
            default:
                break;
        }
    }


    private void checkLocationPermission() {
        // Prompts only when the group is not yet granted. A grant needs no further work, but any
        // denial, including a permanent one, closes the screen.
        if (!PermissionUtils.isGranted("LOCATION")) {
            PermissionUtils.permission("LOCATION")
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {

                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            finish();
                        }
                    })
                    .request();
        }
    }


    private void showSearchDeviceDialog() {
        // The search dialog is never shown while Bluetooth is off; the user gets a toast instead
        // and has to tap again after turning it on.
        if (!WristbandManager.getInstance(this).isOpenBt()) {
            showToast("请先打开蓝牙");
            return;
        }

        // A fresh dialog is built on every tap rather than reused.
        SearchDeviceDialog mSearchDeviceDialog = new SearchDeviceDialog(this);
        new XPopup.Builder(this)
                .asCustom(mSearchDeviceDialog).show();
    }


}
