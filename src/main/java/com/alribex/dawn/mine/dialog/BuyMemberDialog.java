/*
 * Takes payment through WeChat Pay or Alipay in a bottom popup, either for a member package or for
 * a top-up amount. The constructor used fixes intentType, and the confirm button sends memberPay
 * or addValue to the server with the chosen payType. The returned PayInfo becomes a WeChat PayReq
 * or an Alipay order. A WeChat result comes back as EventBus code 26 to onEventBus, which is why
 * the dialog registers in onCreate and unregisters in onDestroy. An Alipay result comes back from
 * a worker thread through mHandler. On success either way, the matching listener gets member,
 * EventBus code 2 is sent and the dialog closes.
 */
package com.alribex.dawn.mine.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.home.bean.PayInfo;
import com.alribex.dawn.mine.bean.MemberCenter;
import com.alribex.dawn.ui.shopping.entity.PayResult;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyMemberDialog extends BottomPopupView {

    public static final int TYPE_MEMBER = 0;//会员
    public static final int TYPE_TOP_UP = 1;//充值

    private Activity activity;
    private ImageView iv_close;
    private TextView tv_title;
    private TextView tv_pay_price;
    private LinearLayout ll_wechat;
    private ImageView iv_wechat;
    private LinearLayout ll_alipay;
    private ImageView iv_alipay;
    private TextView tv_confirm;

    private final int PAY_WECHAT = 1;//微信支付
    private final int PAY_ALIPAY = 2;//支付宝支付

    /**
     * Starts at 1, equal to PAY_WECHAT, so WeChat is used until the Alipay row is tapped; the two
     * row click handlers keep this value and the two check icons in step.
     */
    private int payType = 1;
    private int intentType;
    /**
     * Top-up amount, shown after ¥ and sent as money. Only the top-up constructor sets it, and
     * member stays null there, so in top-up mode both listeners receive null.
     */
    private int topUp;

    private MemberCenter.ListBeanX member;

    private OnWechatMemberPayListener onWechatPayListener;
    private OnAlipayMemberPayListener onAlipayPayListener;

    public interface OnWechatMemberPayListener {
        public void onSuceess(MemberCenter.ListBeanX member);
    }

    public interface OnAlipayMemberPayListener {
        public void onSuceess(MemberCenter.ListBeanX member);
    }

    public void setOnWechatPayListener(OnWechatMemberPayListener onWechatPayListener) {
        this.onWechatPayListener = onWechatPayListener;
    }

    public void setOnAlipayPayListener(OnAlipayMemberPayListener onAlipayPayListener) {
        this.onAlipayPayListener = onAlipayPayListener;
    }

    public BuyMemberDialog(Activity activity, MemberCenter.ListBeanX member) {
        super(activity);
        this.activity = activity;
        this.member = member;
        intentType = TYPE_MEMBER;
    }

    public BuyMemberDialog(Activity activity, int topUp) {
        super(activity);
        this.activity = activity;
        this.topUp = topUp;
        intentType = TYPE_TOP_UP;
    }

    /**
     * Runs on the main thread. If no WeChat listener is set, the event is ignored, nothing is sent
     * and the dialog stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(BaseEventBus baseEventBus) {
        switch (baseEventBus.code) {
            case 26:
                //微信支付成功
                if (this.onWechatPayListener != null) {
                    this.onWechatPayListener.onSuceess(member);
                    EventBusUtils.sendEvent(new BaseEventBus(2));
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EventBusUtils.register(this);

        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_pay_price = (TextView) findViewById(R.id.tv_pay_price);
        ll_wechat = (LinearLayout) findViewById(R.id.ll_wechat);
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        ll_alipay = (LinearLayout) findViewById(R.id.ll_alipay);
        iv_alipay = (ImageView) findViewById(R.id.iv_alipay);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        // member may be null in member mode; then the title and price keep whatever the layout
        // holds, and memberPay later returns without a request.
        if (intentType == TYPE_MEMBER) {
            if (member != null) {
                tv_title.setText(member.packageX);
                tv_pay_price.setText("¥" + member.money);
            }
        } else if (intentType == TYPE_TOP_UP) {
            tv_title.setText("充值");
            tv_pay_price.setText("¥" + this.topUp);
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_WECHAT;
                iv_wechat.setImageResource(R.drawable.circle_select_red);
                iv_alipay.setImageResource(R.drawable.circle_un_select);
            }
        });

        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_ALIPAY;
                iv_wechat.setImageResource(R.drawable.circle_un_select);
                iv_alipay.setImageResource(R.drawable.circle_select_red);
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // intentType is fixed by the constructor, so each dialog instance only ever takes
                // one of the two payment paths.
                if (intentType == TYPE_MEMBER) {
                    memberPay();
                } else if (intentType == TYPE_TOP_UP) {
                    addValue();
                }
            }
        });
    }

    /**
     * Unregistering here pairs with the register call in onCreate; without it the bus would keep
     * delivering events to a closed dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void memberPay() {
        if (member == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Member payment sends the package level as type and the pay method as pay_type, while
        // addValue sends the pay method as type; the keys differ between the two requests.
        params.put("type", member.level);
        params.put("pay_type", payType + "");
        BaseSubscriber<PayInfo> subscriber = BaseRetrofit.dawn().payMember(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<PayInfo>() {
                    @Override
                    public void onSuccess(PayInfo payInfo, String msg) {
                        // payType is read when the response arrives, not when confirm was tapped,
                        // so switching method in between changes how the returned PayInfo is used.
                        if (payType == PAY_WECHAT) {
                            PayReq request = new PayReq();
                            request.appId = payInfo.appid;
                            request.partnerId = payInfo.partnerid;
                            request.prepayId = payInfo.prepayid;
                            request.nonceStr = payInfo.noncestr;
                            // PayReq takes the timestamp as a String, so the numeric value from
                            // PayInfo is converted.
                            request.timeStamp = String.valueOf(payInfo.timestamp);
                            request.packageValue = payInfo.packageX;
                            request.sign = payInfo.sign;
                            // The WeChat outcome is not returned here; it arrives later through
                            // onEventBus.
                            DawnApp.mWxApi.sendReq(request);
                        } else if (payType == PAY_ALIPAY) {
                            payV2(payInfo.order_string);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
        // Registers the subscription with BaseRetrofit, using this class's full name as the key.
        BaseRetrofit.add(getClass().getName(), subscriber);
    }

    private void addValue() {
        Map<String, String> params = new HashMap<>();
        // topUp is an int, so the amount goes out as a whole-number string; for example, 50
        // becomes "50".
        params.put("money", topUp + "");
        params.put("type", payType + "");
        BaseSubscriber<PayInfo> subscriber = BaseRetrofit.dawn().addValue(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<PayInfo>() {
                    @Override
                    public void onSuccess(PayInfo payInfo, String msg) {
                        if (payType == PAY_WECHAT) {
                            PayReq request = new PayReq();
                            request.appId = payInfo.appid;
                            request.partnerId = payInfo.partnerid;
                            request.prepayId = payInfo.prepayid;
                            request.nonceStr = payInfo.noncestr;
                            request.timeStamp = String.valueOf(payInfo.timestamp);
                            request.packageValue = payInfo.packageX;
                            request.sign = payInfo.sign;
                            DawnApp.mWxApi.sendReq(request);
                        } else if (payType == PAY_ALIPAY) {
                            payV2(payInfo.order_string);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
        BaseRetrofit.add(getClass().getName(), subscriber);
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the dialog, so
     * handleMessage runs there rather than on the Alipay worker thread.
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
                        // The listener call is posted 500 ms later as message 273 instead of being
                        // made right away, after the toast is shown.
                        mHandler.sendEmptyMessageDelayed(273, 500);
                    } else {
                        ToastUtils.showLong(activity.getResources().getString(R.string.pay_fail));
                        // Message 546 is handled by an empty case, so after a failed payment the
                        // dialog stays open and no listener is called.
                        mHandler.sendEmptyMessageDelayed(546, 500);
                    }
                    break;
                }
                case 273: {
                    // As with WeChat, without an Alipay listener nothing is sent and the dialog is
                    // not dismissed.
                    if (onAlipayPayListener != null) {
                        onAlipayPayListener.onSuceess(member);
                        EventBusUtils.sendEvent(new BaseEventBus(2));
                        dismiss();
                    }
                    break;
                }
                case 546: {

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     *
     * @param orderInfo
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its
        // result map is passed back as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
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

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_buy_member;
    }
}
