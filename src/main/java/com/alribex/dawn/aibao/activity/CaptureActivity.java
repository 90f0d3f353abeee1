/*
 * Runs a camera QR scanner and routes each decoded result according to the launch mode read from
 * the intent. In ranking mode, the result's code query parameter goes to the qrcode endpoint, and
 * the returned coupon detail is opened. In the other modes, the text must contain the scan host
 * and a device_id. That id then feeds the lease and order checks, an event bus event or the
 * equipment screen. mCameraScan is created in initView and used by initListener, onResume and the
 * torch toggle, so initView must run before them.
 */
package com.alribex.dawn.aibao.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoOrderList;
import com.alribex.dawn.aibao.bean.LeaseInfo;
import com.alribex.dawn.aibao.utils.UrlParseUtils;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseListSubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mine.bean.RHBCouponDetail;
import com.alribex.dawn.utils.NavigationUtils;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.ViewfinderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaptureActivity extends BaseActivity {
    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;
    @BindView(R.id.previewView)
    PreviewView previewView;
    @BindView(R.id.tvFlashlight)
    TextView tvFlashlight;

    private CameraScan mCameraScan;

    /**
     * Substring that scanned text must contain, in every mode except ranking, before a device_id
     * is read from it.
     */
    public static final String MATH_AIBAO_URL = "scanhost.example/mini";
    /**
     * Allowed values of the intent's type extra. AIBAO_RENT_RETURN is also the default when the
     * extra is absent.
     */
    public static final int AIBAO_RENT_RETURN = 0;       //机柜租还
    public static final int AIBAO_EQUIPMENT_REPORT = 1;        //仪器上报
    public static final int AIBAO_EQUIPMENT_OPERATE= 2;        //仪器操作
    public static final int RHB_SCAN = 3;        //日活宝排行榜扫码

    /**
     * Launch mode, one of the constants above, read once in initData.
     */
    private int type;
    /**
     * Order status passed in by the caller. A value of 2 or 5 sends a rental scan straight to
     * homeOrder.
     */
    private int order_status;

    /**
     * Besides applying the base colour, makes the window full screen and forces the state layout
     * into its success state so the preview shows.
     */
    @Override
    protected void setStatusBarColor(int color) {
        super.setStatusBarColor(color);
        ImmersionBar.with(this).fullScreen(true).init();
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected int contentView() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        mNavigationView.setVisibility(View.GONE);
        // Binds the scanner to the preview view only. The camera itself is started later, from
        // getPermissions.
        mCameraScan = new DefaultCameraScan(this, previewView);


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // When the extras are missing, the mode falls back to rental with status 0, which routes
        // rental scans through leaseInfo first.
        type = intent.getIntExtra("type", AIBAO_RENT_RETURN);
        order_status = intent.getIntExtra("order_status", 0);
    }

    @Override
    protected void initListener() {
        mCameraScan.setOnScanResultCallback(new CameraScan.OnScanResultCallback() {
            @Override
            public boolean onScanResultCallback(Result result) {
                LogUtils.e(result.toString());
                // Ranking mode parses the whole result as a URI and reads its code parameter.
                // Unlike the other modes, it does not check for the scan host.
                if (type == RHB_SCAN) {
                    Uri uri = Uri.parse(result.toString());
                    LogUtils.e(uri.toString());
                    String code = UrlParseUtils.getUriParam(uri, "code");
                    qrcode(code);
                }else {
                    String url = result.getText();
                    // Text without the scan host only shows a toast, and the scanner stays open.
                    if (url.contains(MATH_AIBAO_URL)) {
                        //docker提供的二维码里面可以读到device_id
                        if (url.contains("device_id=")) {
                            // Takes the text after the first "device_id=" up to the next "&", so
                            // "...?device_id=A12&x=1" yields "A12".
                            String id = url.substring(url.indexOf("device_id=") + "device_id=".length());
                            if (id.contains("&")) {
                                id = id.substring(0, id.indexOf("&"));
                            }
                            // In rental mode, the intent's order_status decides the path. For
                            // example, status 5 goes straight to homeOrder, while status 0 runs
                            // leaseInfo first.
                            if (type == AIBAO_RENT_RETURN) {
                                if (order_status == 2 || order_status == 5) {              //归还指定柜子
                                    homeOrder(id);
                                } else {                                        //租借任意柜子
                                    leaseInfo(id);
                                }
                            } else if (type == AIBAO_EQUIPMENT_REPORT) {
                                // Report mode hands the id to any subscriber of this event and
                                // then closes the scanner.
                                EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.AIBAO_EQUIPMENT_REPORT_SCAN, id));
                                finish();
                            } else if (type == AIBAO_EQUIPMENT_OPERATE) {
                                // Operate mode opens the equipment screen but, unlike report mode,
                                // does not finish this activity.
                                NavigationUtils.aibaoOpenEquipment(CaptureActivity.this, id);
                            }
                        } else {
                            ToastUtils.showShort("该二维码无柜机信息");
                        }
                    } else {
                        ToastUtils.showShort("请使用正确的艾宝二维码");
                    }
                }
                return false;
            }
        });
    }

    /**
     * Checks the lease for the device. On success it continues to homeOrder with the same id. On a
     * failure code it shows the server message and closes the scanner.
     */
    private void leaseInfo(final String id) {
        Map<String, String> map = new HashMap<>();
        map.put("device_id", id);
        addDisposable(BaseRetrofit.dawn().leaseInfo(map).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<LeaseInfo>() {
                    @Override
                    public void onSuccess(LeaseInfo leaseInfo, String msg) {
                        homeOrder(id);
                    }

                    @Override
                    public boolean onFailureCode(String code, String msg) {
                        ToastUtils.showShort(msg);
                        finish();
                        return true;
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    /**
     * Fetches the user's current order. If that order's status is 2 or 5, it calls codeFromBack
     * with the order's have_hc flag. Any other status, or a null body, opens the rental screen for
     * the scanned device. So the server's status decides here, not the one from the intent.
     */
    private void homeOrder(final String id) {
        addDisposable(BaseRetrofit.dawn().homeOrder().compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<AibaoOrderList>() {
                    @Override
                    public void onSuccess(AibaoOrderList aibaoOrderList, String msg) {
                        if (aibaoOrderList != null) {
                            if (aibaoOrderList.order_status == 2 || aibaoOrderList.order_status == 5) {
                                codeFromBack(aibaoOrderList.have_hc, id);
                            } else {
                                NavigationUtils.rentAibao(CaptureActivity.this, id);
                            }
                        } else {
                            NavigationUtils.rentAibao(CaptureActivity.this, id);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so startCamera runs again each time the activity returns to the
        // foreground.
        getPermissions();

    }


    /**
     * Posts the device id and, on success, opens the return screen in return state with have_hc
     * and the id; the response list is ignored. An empty id returns without sending any request.
     */
    private void codeFromBack(final int have_hc, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("device_id", id);
        addDisposable(BaseRetrofit.dawn().codeFromBack(map).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseListSubscriber<String>() {
                    @Override
                    public void onSuccess(List<String> brands, String msg) {
                        NavigationUtils.rentReturnAibao(CaptureActivity.this, RentReturnAibaoActivity.AIBAO_STATE_RETURN, have_hc, 0, id);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The scanner is released only when the activity is destroyed, not when it is paused.
        releaseCamera();
    }

    /**
     * The back icon closes the activity and the flashlight label toggles the torch. Both listeners
     * are attached in CaptureActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.tvFlashlight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvFlashlight:
                onClickFlashlight();
                break;
        }
    }

    @Override
    public void onLoadFail(String content) {

    }

    /**
     * If permission is already held, the camera starts at once. Otherwise the method requests it,
     * starts the camera when it is granted, and finishes on any denial, whether permanent or not.
     */
    private void getPermissions() {
        if (!PermissionUtils.isGranted("CAMERA")) {
            PermissionUtils.permission( "CAMERA")
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            mCameraScan.startCamera();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever,
                                             List<String> permissionsDenied) {
                            finish();
                        }
                    })
                    .request();
        } else {
            mCameraScan.startCamera();
        }
    }

    protected void onClickFlashlight() {
        toggleTorchState();
    }

    /**
     * 切换散光灯状态
     */
    protected void toggleTorchState() {
        // Reads the current torch state, sets the opposite, and labels the view for the next tap.
        // For example, if the torch was on, it is now off and the label offers to turn it on.
        if (mCameraScan != null) {
            boolean isTorchOn = mCameraScan.isTorchEnabled();
            mCameraScan.enableTorch(!isTorchOn);
            tvFlashlight.setText(isTorchOn?"轻触打开":"轻触关闭");

        }
    }

    /**
     * 释放相机
     */
    private void releaseCamera() {
        if (mCameraScan != null) {
            mCameraScan.release();
        }
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    /**
     * Sends the code from a ranking scan and opens the coupon detail screen with the parsed
     * response. The scanner is not finished here.
     */
    private void qrcode(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        addDisposable(BaseRetrofit.dawn().qrcode(map).compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<RHBCouponDetail>() {

                    @Override
                    public void onSuccess(RHBCouponDetail rHBCouponDetail, String msg) {
                        NavigationUtils.rHBQRCouponDetail(CaptureActivity.this, rHBCouponDetail);
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                }));
    }

}
