/*
 * Takes a deposit payment and then, when possible, creates the lease order. The amount, device id
 * and have_hc arrive as Intent extras, and the user picks WeChat or Alipay. Confirming posts a
 * top-up request, and the response carries the payment parameters for the chosen channel. WeChat
 * results come back as event-bus codes through receiveEvent, while Alipay runs on a worker thread
 * and reports through mHandler. Both success paths meet in paySuccess, which creates the order
 * only when a device id is present and RentAibaoActivity is still in the stack, and otherwise just
 * closes the page.
 */
package com.alribex.dawn.aibao.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.LeaseInfo;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.bean.PayInfo1;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.ui.shopping.entity.PayResult;
import com.alribex.dawn.utils.NavigationUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

/**
 * 艾宝-押金充值
 */
public class AibaoDepositActivity extends BaseActivity {

    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;

    //支付方式
    public static final int PAY_WECHAT = 1; // 微信支付
    public static final int PAY_ALIPAY = 2; // 支付宝支付

    /**
     * Starts as PAY_WECHAT. It is sent as the "type" parameter and read again when the top-up
     * response arrives, to choose which payment branch runs.
     */
    private int payType = PAY_WECHAT;
    /**
     * Read once from the "deposit" extra, defaulting to 0 when absent; the same value is both
     * displayed and sent as "money".
     */
    private double deposit; //押金金额
    private String device_id;

    /**
     * Passed unchanged from the Intent to createOrder and to the next screen; defaults to 0.
     */
    private int have_hc;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_deposit;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("押金充值");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Extras must be read before depositText, or the amount shown would be the field default
        // 0.
        getIntentExtras();
        tv_deposit.setText(depositText(deposit));
    }

    @OnClick({R.id.rl_wetchat, R.id.rl_alipay, R.id.tv_confirm})
    public void onClick(View view) {
        // Choosing a channel only updates payType and swaps the two checkmark icons; nothing is
        // sent until tv_confirm is tapped.
        switch (view.getId()) {
            case R.id.rl_wetchat:
                payType = PAY_WECHAT;
                iv_wechat.setImageResource(R.drawable.member_protocol_checked);
                iv_alipay.setImageResource(R.drawable.member_protocol_unchecked);
                break;
            case R.id.rl_alipay:
                payType = PAY_ALIPAY;
                iv_wechat.setImageResource(R.drawable.member_protocol_unchecked);
                iv_alipay.setImageResource(R.drawable.member_protocol_checked);
                break;
            case R.id.tv_confirm:
                addValue();
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus baseEventBus) {
        // The base handling runs first; codes other than 26, 27 and 28 are ignored here.
        super.receiveEvent(baseEventBus);
        switch (baseEventBus.code) {
            case 26: //微信支付成功
                paySuccess();
                break;
            case 27: //微信取消支付
                showToast("取消支付");
                break;
            case 28: //微信支付失败
                ToastUtils.showLong(getResources().getString(R.string.pay_fail));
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
    public void onLoadFail(String description) {

    }

    private void getIntentExtras(){
        Intent intent = getIntent();
        // getDoubleExtra falls back to 0 when the extra is missing.
        deposit = intent.getDoubleExtra("deposit", 0);
        device_id = intent.getStringExtra("device_id");
        have_hc = intent.getIntExtra("have_hc", 0);
    }

    //充值
    private void addValue() {
        // The progress dialog is dismissed in both onSuccess and onFailure. The amount is sent
        // through String.valueOf(double), so a deposit of 99 goes out as "99.0".
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("money", String.valueOf(deposit));
        params.put("type", String.valueOf(payType));

        addDisposable(BaseRetrofit.dawn().leaseAddValue(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<PayInfo1>() {
                    @Override
                    public void onSuccess(PayInfo1 payInfo, String message) {
                        dismissProgress();
                        // The response holds fields for both channels; only the group matching
                        // payType is read.
                        if (payType == PAY_WECHAT) {
                            PayReq request = new PayReq();
                            request.appId = payInfo.wx_string.appid;
                            request.partnerId = payInfo.wx_string.partnerid;
                            request.prepayId = payInfo.wx_string.prepayid;
                            request.nonceStr = payInfo.wx_string.noncestr;
                            // The numeric timestamp is turned into text because PayReq.timeStamp
                            // is a String.
                            request.timeStamp = String.valueOf(payInfo.wx_string.timestamp);
                            request.packageValue = payInfo.wx_string.packageX;
                            request.sign = payInfo.wx_string.sign;
                            // The outcome does not come back here; it arrives later as event code
                            // 26, 27 or 28 in receiveEvent.
                            DawnApp.mWxApi.sendReq(request);
                        } else if (payType == PAY_ALIPAY) {
                            // trade_string is handed unchanged to the Alipay SDK as its order
                            // string.
                            payV2(payInfo.trade_string);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissProgress();
                    }
                }));
    }

    //创建订单
    private void createOrder() {
        // Reached only from paySuccess, after the deposit has been paid and a device id is
        // present.
        Map<String, String> params = new HashMap<>();
        params.put("device_id", device_id);
        params.put("have_hc", String.valueOf(have_hc));

        addDisposable(BaseRetrofit.dawn().createOrder(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<LeaseInfo>() {
                    @Override
                    public void onSuccess(LeaseInfo info, String s) {
                        // Opens the rent/return screen for the same device, then closes the rent
                        // page and this page so that Back does not lead into either of them.
                        NavigationUtils.rentReturnAibao(AibaoDepositActivity.this, 0, have_hc, 1, device_id);
                        //结束租借页面和当前页面
                        ActivityUtils.finishActivity(RentAibaoActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // 押金已支付，订单未创建：BaseSubscriber已提示，关闭当前页面
                        finish();
                    }
                }));
    }

    /**
     * 实现调用阿里支付的接口
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
        // map is posted to mHandler, so that handling takes place on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AibaoDepositActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Tags Alipay result messages; handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 调用支付发送的Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG){
                PayResult payResult = new PayResult((Map<String,String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only resultStatus "9000" counts as success; every other status shows the generic
                // failure toast and leaves the page open.
                if (TextUtils.equals(resultStatus, "9000")){
                    paySuccess();
                    ToastUtils.showLong(getResources().getString(R.string.pay_success));
                }else {
                    ToastUtils.showLong(getResources().getString(R.string.pay_fail));
                }
            }
        }
    };

    /**
     * 充值支付成功，创建订单
     */
    private void paySuccess(){
        // Shared by both payment channels. For example, with device_id empty, or with the rent
        // page already closed, the page simply finishes and no order is created.
        if (!TextUtils.isEmpty(device_id) && ActivityUtils.isActivityExistsInStack(RentAibaoActivity.class)) {
            createOrder();
        }else {
            finish();
        }
    }

    /**
     * 设置充值金额显示TextView
     */
    private SpannableStringBuilder depositText(double value) {
        // Two white spans: "¥" at the pt_50 size, then the amount as formatted by
        // StoreUtils.subZeroAndDot at the larger pt_128 size.
        return new SpanUtils()
                .append("¥").setFontSize((int) getResources().getDimension(R.dimen.pt_50))
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .append(StoreUtils.subZeroAndDot(value)).setFontSize((int) getResources().getDimension(R.dimen.pt_128))
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .create();
    }
}
