/*
 * Takes payment for one AibaoHandFunction by WeChat Pay or Alipay from a bottom popup. onCreate
 * fills in the title and prices and lets the user pick a method, with WeChat as the default. On
 * confirm, coursePay asks the server for order data, then either sends a PayReq through
 * DawnApp.mWxApi or passes the order string to payV2. The Alipay SDK runs on a worker thread and
 * posts its result to mHandler, which after 500 ms calls onAlipayPayListener. WeChat results
 * arrive as EventBus events: a WChatMessage goes through the same handler path, and a BaseEventBus
 * with code 26 calls onWechatPayListener.
 */
package com.alribex.dawn.aibao.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoHandFunction;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.home.bean.PayInfo;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.ui.mine.wallet.bean.WChatMessage;
import com.alribex.dawn.ui.shopping.entity.PayResult;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买手法功能
 */
public class BuyHandFunctionDialog extends BottomPopupView {
    private TextView tv_title, tv_total_price, tv_pay_price;
    private LinearLayout ll_wechat, ll_alipay;
    private ImageView iv_wechat, iv_alipay;
    private TextView tv_cancel, tv_confirm;

    /**
     * Used both to choose the local payment branch and as the "type" value sent to the server.
     */
    public static final int PAY_WECHAT = 1;//微信支付
    public static final int PAY_ALIPAY = 2;  //支付宝支付

    /**
     * Only the two method rows change this. Its value when confirm is tapped decides both the
     * server request and which SDK is launched.
     */
    private int payType = PAY_WECHAT;//默认微信支付

    private Activity activity;
    private AibaoHandFunction aibaoHandFunction;

    public BuyHandFunctionDialog(Activity activity, AibaoHandFunction aibaoHandFunction) {
        super(activity);
        this.activity = activity;
        this.aibaoHandFunction = aibaoHandFunction;
    }

    private OnWechatPayListener onWechatPayListener;
    private OnAlipayPayListener onAlipayPayListener;

    public interface OnWechatPayListener {
        void onSuceess();
    }

    public interface OnAlipayPayListener {
        void onSuceess();
    }

    public void setOnWechatPayListener(OnWechatPayListener onWechatPayListener) {
        this.onWechatPayListener = onWechatPayListener;
    }

    public void setOnAlipayPayListener(OnAlipayPayListener onAlipayPayListener) {
        this.onAlipayPayListener = onAlipayPayListener;
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int GET_PAY_STATUS_SUCCESS = 273;
    private static final int GET_PAY_STATUS_FAIL = 546;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog. payV2's
     * worker thread relies on it to bring the Alipay result back to that thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showLong(activity.getResources().getString(R.string.pay_success));
                        // Both outcomes are re-posted after 500 ms rather than handled on the
                        // spot, so the final step runs as a separate message.
                        mHandler.sendEmptyMessageDelayed(GET_PAY_STATUS_SUCCESS, 500);
                    } else {
                        ToastUtils.showLong(activity.getResources().getString(R.string.pay_fail));
                        mHandler.sendEmptyMessageDelayed(GET_PAY_STATUS_FAIL, 500);
                    }
                    break;
                }
                // Also reached from a WChatMessage with code 100, so a WeChat result arriving that
                // way calls onAlipayPayListener too. If that listener is null, no event is sent
                // and the popup is not dismissed here.
                case GET_PAY_STATUS_SUCCESS: {
                    if (onAlipayPayListener != null) {
                        onAlipayPayListener.onSuceess();
                        EventBusUtils.sendEvent(new BaseEventBus(7));//支付成功
                        dismiss();
                    }
                    break;
                }
                // No action is taken; the Alipay path has already shown its failure toast above.
                case GET_PAY_STATUS_FAIL: {
                    break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed dialog stops receiving payment
        // events.
        EventBusUtils.unregister(this);
    }

    /****微信支付结果*******/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WChatMessage wChatMessage) {
        // Codes other than 200 and 100 are ignored.
        if (wChatMessage.getCode() == 200) {
            //支付失败
            mHandler.sendEmptyMessageDelayed(GET_PAY_STATUS_FAIL, 500);
        } else if (wChatMessage.getCode() == 100) {
            //支付成功
            mHandler.sendEmptyMessageDelayed(GET_PAY_STATUS_SUCCESS, 500);
        }

    }

    /****eventbus传参*******/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(BaseEventBus baseEventBus) {
        // 26：微信支付成功
        if (baseEventBus.code == 26 && onWechatPayListener != null) {
            // Both conditions must hold; a code-26 event with no WeChat listener set is ignored.
            onWechatPayListener.onSuceess();
            EventBusUtils.sendEvent(new BaseEventBus(7));//支付成功
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registers before any payment starts, so that results posted as events while the payment
        // app is in front can reach this dialog.
        EventBusUtils.register(this);
        tv_title = findViewById(R.id.tv_title);
        tv_total_price = findViewById(R.id.tv_total_price);
        tv_pay_price = findViewById(R.id.tv_pay_price);
        ll_wechat = findViewById(R.id.ll_wechat);
        iv_wechat = findViewById(R.id.iv_wechat);
        ll_alipay = findViewById(R.id.ll_alipay);
        iv_alipay = findViewById(R.id.iv_alipay);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        tv_title.setText(aibaoHandFunction.title);
        // The total and the pay price show the same amount; no discount is applied in this dialog.
        tv_total_price.setText("¥" + StoreUtils.subZeroAndDot(aibaoHandFunction.money));
        tv_pay_price.setText("¥" + StoreUtils.subZeroAndDot(aibaoHandFunction.money));

        ll_wechat.setOnClickListener((v) -> {
            payType = PAY_WECHAT;
            iv_wechat.setImageResource(R.drawable.circle_select_red);
            iv_alipay.setImageResource(R.drawable.circle_un_select);
        });

        ll_alipay.setOnClickListener((v) -> {
            payType = PAY_ALIPAY;
            iv_wechat.setImageResource(R.drawable.circle_un_select);
            iv_alipay.setImageResource(R.drawable.circle_select_red);
        });

        tv_cancel.setOnClickListener((v) -> {
            dismiss();
        });

        tv_confirm.setOnClickListener((v) -> {
            coursePay();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_buy_hand_function;
    }


    /**
     * Sends the function id and payType to techniquePay, and on success launches the SDK matching
     * payType. onFailure does nothing, so the popup stays open and confirm can be tapped again.
     */
    private void coursePay() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", aibaoHandFunction.id);//手法功能id
        paramsMap.put("type", payType);//微信 1 ；支付宝 2


        BaseSubscriber<PayInfo> subscriber = BaseRetrofit.dawn().techniquePay(paramsMap)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<PayInfo>() {
                    @Override
                    public void onSuccess(PayInfo data, String msg) {
                        if (payType == PAY_WECHAT) {
                            PayReq request = new PayReq();
                            request.appId = data.appid;
                            request.partnerId = data.partnerid;
                            request.prepayId = data.prepayid;
                            request.nonceStr = data.noncestr;
                            // The server timestamp is converted to a String because PayReq holds
                            // it as text.
                            request.timeStamp = String.valueOf(data.timestamp);
                            request.packageValue = data.packageX;
                            request.sign = data.sign;
                            DawnApp.mWxApi.sendReq(request);
                        } else if (payType == PAY_ALIPAY) {
                            payV2(data.order_string);//支付宝
                        }
                        // The popup closes as soon as the payment app has been launched, before
                        // any result comes back.
                        dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });

        // Registers the subscription with BaseRetrofit under this class's name as the key.
        BaseRetrofit.add(getClass().getName(), subscriber);
    }

    /**
     * PayTask.payV2 blocks until the user leaves Alipay, so it runs on a new thread and returns
     * its result only through mHandler.
     */
    public void payV2(String orderInfo) {
        final String payInfo = orderInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting to mHandler moves the result off the worker thread before any UI or
                // listener is touched.
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调起支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
