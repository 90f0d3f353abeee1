/*
 * Shows an order's price, description and countdown taken from the launching intent, lets the user
 * pick WeChat or Alipay, and asks the server for payment parameters of the chosen type. For WeChat
 * the returned fields fill a PayReq sent through the app's WeChat API, and an event bus event with
 * code 26 is then treated as success. For Alipay the SDK call runs on a worker thread and its
 * result is posted to mHandler on the main thread. Both success paths end in paySuccess. The
 * activity also finishes when the countdown ends.
 */
package com.alribex.dawn.mine.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.home.bean.PayInfo;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.ui.shopping.entity.PayResult;
import com.alribex.dawn.utils.NavigationUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

/**
 * 立即支付
 */
public class ImmediatelyPayActivity extends BaseActivity {

    /**
     * These values are sent to the server as pay_type through String.valueOf, so WeChat goes out
     * as "1" and Alipay as "2".
     */
    public static final int PAY_WECHAT = 1;
    public static final int PAY_ALIPAY = 2;
    /**
     * Starts as WeChat, so tapping buy without choosing a row requests WeChat parameters.
     */
    private int payType = PAY_WECHAT;

    /**
     * Filled from intent extras in initData before setPayInfo reads them. Missing extras leave
     * null strings and 0 numbers.
     */
    private String mOrderNo;
    private long mCountdown;
    private double mPrice;
    private String mProductDesc;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_product_info)
    TextView tv_product_info;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.count_down)
    CountdownView count_down;

    @Override
    protected int contentView() {
        return R.layout.activity_immediately_pay;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("立即支付");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle bundle) {

        // Order matters: setPayInfo reads the fields that getIntentExtras fills.
        getIntentExtras();
        setPayInfo();
    }

    @Override
    protected void initListener() {
        // When the countdown reaches zero the activity closes, so no payment can be started from
        // this screen afterwards.
        count_down.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                finish();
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
    public void onLoadFail(String msg) {

    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);

        // An event with code 26 is handled like a successful Alipay result and goes through the
        // same paySuccess path.
        if (event.code == 26) {
            paySuccess();
        }
    }

    @OnClick({R.id.rl_wetchat, R.id.rl_alipay, R.id.tv_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                goodsOrderPay();
                break;

            case R.id.rl_wetchat:
                // Choosing a row only updates payType and swaps the two check icons; nothing is
                // sent until tv_buy is tapped.
                payType = PAY_WECHAT;
                iv_wechat.setImageResource(R.drawable.member_protocol_checked);
                iv_alipay.setImageResource(R.drawable.member_protocol_unchecked);
                break;
            case R.id.rl_alipay:
                payType = PAY_ALIPAY;
                iv_wechat.setImageResource(R.drawable.member_protocol_unchecked);
                iv_alipay.setImageResource(R.drawable.member_protocol_checked);
                break;
        }
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        mOrderNo = intent.getStringExtra("order_no");
        mCountdown = intent.getLongExtra("countdown", 0);
        mPrice = intent.getDoubleExtra("price", 0);
        mProductDesc = intent.getStringExtra("productDesc");
    }

    private void setPayInfo() {
        tv_price.setText(priceText(mPrice));
        tv_product_info.setText(mProductDesc);
        // The countdown extra is in seconds and the view takes milliseconds, e.g. 90 becomes
        // 90000.
        count_down.start(mCountdown * 1000);
    }

    /**
     * 文字修改样式
     */
    private SpannableStringBuilder priceText(double price) {
        // Builds two spans: the currency sign at the pt_38 size and the formatted price at the
        // larger pt_66 size. getDimension returns pixels as a float, which is truncated to int.
        return new SpanUtils().append("¥ ")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_38))
                .append(StoreUtils.retailFormatOrderPrice(price))
                .setFontSize((int) getResources().getDimension(R.dimen.pt_66))
                .create();
    }

    /**
     * 商品订单支付
     */
    private void goodsOrderPay() {
        // The request carries the order number and the chosen pay type.
        Map<String, String> map = new HashMap<>();
        map.put("order_no", mOrderNo);
        map.put("pay_type", String.valueOf(payType));
        addDisposable(BaseRetrofit.dawn()
                .goodsOrderPay(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<PayInfo>() {
                    @Override
                    public void onSuccess(PayInfo data, String msg) {
                        // payType is read when the response arrives, not taken from the value that
                        // was sent in the request.
                        if (payType == PAY_WECHAT) {
                            PayReq req = new PayReq();
                            req.appId = data.appid;
                            req.partnerId = data.partnerid;
                            req.prepayId = data.prepayid;
                            req.nonceStr = data.noncestr;
                            // PayReq takes the timestamp as a string, so the numeric field is
                            // converted here.
                            req.timeStamp = String.valueOf(data.timestamp);
                            req.packageValue = data.packageX;
                            req.sign = data.sign;
                            DawnApp.mWxApi.sendReq(req);  //发送调起微信的请求
                        } else if (payType == PAY_ALIPAY) {
                            payV2(data.trade_string);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread, and only the
     * result is handed back through mHandler.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ImmediatelyPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // The raw result map travels in msg.obj and is parsed into PayResult on the
                // handler's thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Marks Alipay result messages so the handler can tell them apart from the 273 and 546
     * follow-up messages.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings({"unused", "MismatchedQueryAndUpdateOfCollection"})
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showLong(getResources().getString(R.string.pay_success));

                        // paySuccess runs 500 ms later, when case 273 handles this message.
                        mHandler.sendEmptyMessageDelayed(273, 500);
                    } else {
                        ToastUtils.showLong(getResources().getString(R.string.pay_fail));
                        // No case handles 546, so it falls to default and the user stays on this
                        // screen.
                        mHandler.sendEmptyMessageDelayed(546, 500);
                    }
                    break;
                }

                case 273:
                    paySuccess();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reached from event code 26 and from an Alipay status of 9000. It opens the payment state
     * screen and broadcasts event 22 with the order number, both before finish closes this
     * activity.
     */
    private void paySuccess() {
        NavigationUtils.payState(this, mPrice, mOrderNo);
        EventBusUtils.sendEvent(new BaseEventBus(22, mOrderNo));
        finish();
    }


}
