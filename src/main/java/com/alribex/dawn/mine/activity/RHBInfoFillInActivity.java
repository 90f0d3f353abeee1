/*
 * Form screen that collects a product's name, maker and batch number, plus the same three details
 * for a device. It validates them and submits them together with the coupon id taken from the
 * Intent. commit checks the fields in screen order and stops at the first problem with a toast, so
 * only one message shows at a time. On success the RHBCoupon returned by the server is posted as a
 * USE_RHB_COUPON event and the screen closes. On failure the form stays filled.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mine.bean.RHBCoupon;

import java.util.HashMap;
import java.util.Map;

/**
 * 兑换 信息填写
 */
public class RHBInfoFillInActivity extends BaseActivity {
    @BindView(R.id.et_product_name)
    EditText et_product_name;
    @BindView(R.id.et_product_company)
    EditText et_product_company;
    @BindView(R.id.et_product_no)
    EditText et_product_no;

    @BindView(R.id.et_device_name)
    EditText et_device_name;
    @BindView(R.id.et_device_company)
    EditText et_device_company;
    @BindView(R.id.et_device_no)
    EditText et_device_no;

    @BindView(R.id.tv_login)
    TextView tv_login;

    /**
     * Coupon id from the Intent extra. It stays 0 when the extra is absent, and it is sent in
     * hexadecimal.
     */
    private long rhb_id = 0;

    @Override
    protected int contentView() {
        return R.layout.activity_rhb_info_fill_in;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("信息填写");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
    }

    @Override
    protected void initListener() {
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String errorMsg) {

    }

    /**
     * 获取 Intent extras
     */
    private void getIntentExtras() {
        rhb_id = getIntent().getLongExtra("rhb_id", 0);
    }

    /**
     * 提交 信息
     */
    private void commit() {
        // Every field is trimmed, so input made only of spaces counts as empty and surrounding
        // spaces do not count toward the length checks.
        String product_name = et_product_name.getText().toString().trim();
        String product_company = et_product_company.getText().toString().trim();
        String product_no = et_product_no.getText().toString().trim();
        String device_name = et_device_name.getText().toString().trim();
        String device_company = et_device_company.getText().toString().trim();
        String device_no = et_device_no.getText().toString().trim();
        if (TextUtils.isEmpty(product_name)) {
            showToast("产品名称 关键词需包含“霜”和“凝胶”");
            return;
        }
        if (TextUtils.isEmpty(product_company)) {
            showToast("生产单位 关键词需包含 “有限公司”");
            return;
        }
        if (TextUtils.isEmpty(product_no)) {
            showToast("请输入产品生产批号");
            return;
        }
        // Length is counted in chars after trimming: seven characters fail and eight pass.
        if (product_no.length() < 8) {
            showToast("生产批号,至少8个字符");
            return;
        }

        if (TextUtils.isEmpty(device_name)) {
            showToast("请输入所使用蓝牙设备类型名称");
            return;
        }
        if (TextUtils.isEmpty(device_company)) {
            showToast("生产单位 关键词需包含 “有限公司”");
            return;
        }
        if (TextUtils.isEmpty(device_no)) {
            showToast("请输入产品生产批号");
            return;
        }
        // The device batch number has the same eight-character minimum as the product batch
        // number.
        if (device_no.length() < 8) {
            showToast("生产批号,至少8个字符");
            return;
        }

        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("goods_title", product_name);
        map.put("company", product_company);
        map.put("pc", product_no);
        map.put("device_name", device_name);
        map.put("dcompany", device_company);
        map.put("dpc", device_no);
        // %08x writes the id as lowercase hex padded with zeros to at least eight digits, so 255
        // becomes 000000ff. A value above 0xffffffff gives more digits, and a negative long prints
        // as its 16-digit two's complement.
        map.put("rhb_id", String.format("%08x", rhb_id));
        // The cast yields the same subscriber that was passed to subscribeWith, so it can be
        // handed to addDisposable.
        BaseSubscriber subscriber = (BaseSubscriber) BaseRetrofit.dawn().threeUsed(map)
            .compose(BaseRxSchedulers.io_main())
            .subscribeWith(new BaseSubscriber<RHBCoupon>() {
                @Override
                public void onSuccess(RHBCoupon rhbCoupon, String result) {
                    // The event carries the coupon object returned by the server.
                    EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.USE_RHB_COUPON, rhbCoupon));
                    dismissProgress();
                    finish();
                }

                @Override
                public void onFailure(Throwable t) {
                    // Only the progress indicator is closed on failure, and the typed values stay
                    // in place for a retry.
                    dismissProgress();
                }
            });
        addDisposable(subscriber);
    }

}
