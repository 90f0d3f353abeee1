/*
 * Lets the user pay for one order by WeChat, Alipay or account balance. initData reads the order
 * passed in the intent and asks the server to confirm it. The server's version replaces the local
 * order and fills the time, rule and amount views. The payment rows set payType, and the confirm
 * button sends order_no and pay_type to the server, then hands the returned PayInfo to the chosen
 * channel. Every success path meets in paySuccess, which broadcasts event 42, opens the result
 * screen with the current order and closes this activity.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoOrderList;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.home.bean.PayInfo;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.ui.shopping.entity.PayResult;
import com.alribex.dawn.utils.NavigationUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

public class AibaoOrderPayActivity extends BaseActivity {

    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_balance)
    ImageView iv_balance;
    @BindView(R.id.tv_use_time)
    TextView tv_use_time;
    @BindView(R.id.tv_rent_money)
    TextView tv_rent_money;
    @BindView(R.id.tv_accessories_money)
    TextView tv_accessories_money;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    /**
     * Starts at WeChat, so confirming without tapping a row pays by WeChat. The value is sent to
     * the server as a string; for example, PAY_BALANCE gives pay_type "2".
     */
    private int payType = PAY_WECHAT;
    public static final int PAY_WECHAT = 1;
    public static final int PAY_BALANCE = 2;
    public static final int PAY_ALIPAY = 3;
    /**
     * Read from the intent, then overwritten by the confirmed order from the server. While it is
     * null, neither the confirm request nor the payment request is sent.
     */
    private AibaoOrderList aibaoOrder;

    //常量
    private static final int SDK_PAY_FLAG = 1;

    //支付宝的回调Handle
    private Handler mHandler = new Handler() {
        // The handler is created as a field while the activity is constructed on the main thread,
        // so this method runs there. payV2 posts the Alipay result here from its worker thread,
        // which keeps view updates and navigation on the UI thread.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    // Only status "9000" counts as success and leads to paySuccess. Any other
                    // status, including an empty one, only shows the failure toast and leaves the
                    // screen open for another try.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                        ToastUtils.showLong(getResources().getString(R.string.pay_success));
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtils.showLong(getResources().getString(R.string.pay_fail));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_order_pay;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("确认支付");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        // The WeChat branch in aiBaoPayOrder only sends the request, so this screen learns the
        // outcome of that branch only through events handled in receiveEvent.
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus baseEventBus) {
        super.receiveEvent(baseEventBus);
        // Code 26 completes the payment the same way a balance payment does. Codes 27 and 28 only
        // show a cancel or failure toast and keep the screen open.
        switch (baseEventBus.code) {
            case 26:
                paySuccess();
                break;
            case 27:
                showToast("取消支付");
                break;
            case 28:
                showToast("支付失败");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The intent extras must be read first, because aibaoConfirmOrder returns at once when
        // aibaoOrder is null.
        getIntentExtras();
        aibaoConfirmOrder();
    }

    @OnClick({R.id.rl_wetchat, R.id.rl_alipay, R.id.rl_balance, R.id.tv_confirm})
    public void onClick(View view) {
        // Each of the three row cases leaves exactly one check mark on, matching payType. Only
        // tv_confirm sends a request.
        switch (view.getId()) {
            case R.id.rl_wetchat:
                payType = PAY_WECHAT;
                iv_wechat.setImageResource(R.drawable.member_protocol_checked);
                iv_alipay.setImageResource(R.drawable.member_protocol_unchecked);
                iv_balance.setImageResource(R.drawable.member_protocol_unchecked);
                break;
            case R.id.rl_alipay:
                payType = PAY_ALIPAY;
                iv_wechat.setImageResource(R.drawable.member_protocol_unchecked);
                iv_alipay.setImageResource(R.drawable.member_protocol_checked);
                iv_balance.setImageResource(R.drawable.member_protocol_unchecked);
                break;
            case R.id.rl_balance:
                payType = PAY_BALANCE;
                iv_wechat.setImageResource(R.drawable.member_protocol_unchecked);
                iv_alipay.setImageResource(R.drawable.member_protocol_unchecked);
                iv_balance.setImageResource(R.drawable.member_protocol_checked);
                break;
            case R.id.tv_confirm:
                aiBaoPayOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onLoadFail(String errorMessage) {

    }

    @Override
    public void onStateError() {

    }

    /**
     * 获取bundle中的参数
     */
    private void getIntentExtras() {
        aibaoOrder = (AibaoOrderList) getIntent().getSerializableExtra("aibaoOrder");
    }

    /**
     * Confirms the order with the server by order_no and fills the summary views. On success the
     * state layout gets the result; on failure it gets the error together with the intent's order.
     */
    private void aibaoConfirmOrder() {
        if (aibaoOrder == null)
            return;
        Map<String, String> param = new HashMap<>();
        param.put("order_no", aibaoOrder.order_no);
        addDisposable(BaseRetrofit.dawn().aibaoConfirmOrder(param)
                .compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<AibaoOrderList>() {
                    @Override
                    public void onSuccess(AibaoOrderList result, String info) {
                        // Later payment requests use this confirmed order, and paySuccess passes
                        // it to the result screen.
                        aibaoOrder = result;
                        tv_use_time.setText(aibaoOrder.used_time);
                        tv_rule.setText(aibaoOrder.bill_rule);
                        tv_rent_money.setText("¥" + StoreUtils.retailFormatOrderPrice(aibaoOrder.rent_money));
                        tv_accessories_money.setText("¥" + StoreUtils.retailFormatOrderPrice(aibaoOrder.hc_money));
                        tv_pay_money.setText("¥" + StoreUtils.retailFormatOrderPrice(aibaoOrder.order_money));
                        mStateLayout.setStateLayout(null, result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mStateLayout.setStateLayout(e, aibaoOrder);
                    }
                }));
    }

    /**
     * 支付订单
     */
    private void aiBaoPayOrder() {
        // Does nothing without an order. Otherwise the progress dialog stays up until the request
        // succeeds or fails.
        if (aibaoOrder == null) {
            return;
        }
        showProgress();
        Map<String, String> param = new HashMap<>();
        param.put("order_no", aibaoOrder.order_no);
        param.put("pay_type", String.valueOf(payType));
        addDisposable(BaseRetrofit.dawn().aiBaoPayOrder(param)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<PayInfo>() {
                    @Override
                    public void onSuccess(PayInfo payInfo, String info) {
                        dismissProgress();
                        // payType is read when the response arrives, not when the request was
                        // sent. Switching rows in the meantime therefore changes which channel
                        // handles the PayInfo.
                        if (payType == PAY_WECHAT) {
                            PayReq request = new PayReq();
                            request.appId = payInfo.appid;
                            request.partnerId = payInfo.partnerid;
                            request.prepayId = payInfo.prepayid;
                            request.nonceStr = payInfo.noncestr;
                            // The numeric timestamp is turned into text because the WeChat request
                            // field is a String.
                            request.timeStamp = String.valueOf(payInfo.timestamp);
                            request.packageValue = payInfo.packageX;
                            request.sign = payInfo.sign;
                            DawnApp.mWxApi.sendReq(request);
                        } else if (payType == PAY_ALIPAY) {
                            payV2(payInfo.trade_string);
                        } else if (payType == PAY_BALANCE) {
                            // Balance payment counts as done as soon as the server call succeeds;
                            // no client payment SDK is involved.
                            paySuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure only hides the progress dialog, so the user can tap confirm
                        // again.
                        dismissProgress();
                    }
                }));
    }

    /**
     * 支付宝支付
     */
    public void payV2(final String orderInfo) {
        // Runs the Alipay call on a new thread and returns at once. The result map comes back
        // through mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AibaoOrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void paySuccess() {
        // The event is sent before navigating and finishing, so listeners elsewhere receive it
        // while the result screen opens.
        EventBusUtils.sendEvent(new BaseEventBus(42));
        NavigationUtils.aibaoPayResult(this, aibaoOrder);
        finish();
    }
}
