/*
 * Hosts an RHBCouponListFragment, created with arguments 0 and "1", in the fl_container frame. It
 * also puts a scan icon on the navigation bar that opens the capture screen in
 * CaptureActivity.RHB_SCAN mode. Camera permission is checked first: when it is already granted
 * the capture screen opens at once. Otherwise a request is made, and the screen opens only from
 * onGranted, while a denial does nothing.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.activity.CaptureActivity;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mine.fragment.RHBCouponListFragment;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.List;

public class ChooseRHBCouponActivity extends BaseActivity {

    @BindView(R.id.fl_container)
    FrameLayout fl_container;

    @Override
    protected int contentView() {
        return R.layout.fragment_container;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("选择使用券");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
        RHBCouponListFragment fragment = RHBCouponListFragment.newInstance(0, "1");
        // replace leaves one fragment in the container. commit is asynchronous, so the fragment
        // attaches after initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();

        mNavigationView.setNegativeIcon(R.drawable.rhb_scan)
                .setOnClickListener(v -> {
                    // Both paths end in the same capture call; the request path only waits for the
                    // grant first.
                    if (!PermissionUtils.isGranted("CAMERA")) {
                        PermissionUtils.permission("CAMERA").callback(new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                NavigationUtils.capture(ChooseRHBCouponActivity.this, CaptureActivity.RHB_SCAN);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

                            }
                        }).request();
                    } else {
                        NavigationUtils.capture(ChooseRHBCouponActivity.this, CaptureActivity.RHB_SCAN);
                    }
                });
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
    public void onLoadFail(String status) {

    }
}
