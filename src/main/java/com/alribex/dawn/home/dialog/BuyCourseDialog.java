/*
 * Bottom sheet for buying a course: it shows the course title and price, fetches the usable coupon
 * count, and lets the user pick WeChat or Alipay and a coupon before starting payment. Confirm
 * posts the course id, pay type and coupon id to the server. It then hands the returned PayInfo to
 * the WeChat SDK, or to an Alipay call on a worker thread. Results come back through EventBus
 * events and a Handler, which call the registered success listener and broadcast a code 2 event.
 * The dialog registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.alribex.dawn.home.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.alribex.dawn.home.bean.CourseDetail;
import com.alribex.dawn.home.bean.CourseSeeTwo;
import com.alribex.dawn.home.bean.PayInfo;
import com.alribex.dawn.mine.bean.CouponList;
import com.alribex.dawn.ui.mine.wallet.bean.WChatMessage;
import com.alribex.dawn.ui.shopping.entity.PayResult;
import com.alribex.dawn.utils.NavigationUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyCourseDialog extends BottomPopupView {
    private TextView tv_title;
    private TextView tv_total_price;
    private RelativeLayout rl_coupon;
    private TextView tv_coupon;
    private TextView tv_pay_price;
    private LinearLayout ll_wechat;
    private ImageView iv_wechat;
    private LinearLayout ll_alipay;
    private ImageView iv_alipay;
    private TextView tv_cancel;
    private TextView tv_confirm;

    /**
     * These values are sent as the server's type field and also choose which SDK coursePay uses.
     */
    public static final int PAY_WECHAT = 1;
    public static final int PAY_ALIPAY = 2;

    /**
     * Defaults to WeChat; courseSeeTwo sends this value from onCreate before the user can change
     * it.
     */
    private int payType = PAY_WECHAT;

    private Activity activity;

    private CourseDetail courseDetail;

    /**
     * Selected coupon id. It stays 0 until a coupon event arrives, and 0 is what both requests
     * send when no coupon is chosen.
     */
    private int cid;

    private OnWechatPayListener onWechatPayListener;

    public void setOnWechatPayListener(OnWechatPayListener onWechatPayListener) {
        this.onWechatPayListener = onWechatPayListener;
    }

    public void setOnAlipayPayListener(OnAlipayPayListener onAlipayPayListener) {
        this.onAlipayPayListener = onAlipayPayListener;
    }

    private OnAlipayPayListener onAlipayPayListener;

    public BuyCourseDialog(Activity activity, CourseDetail courseDetail) {
        super(activity);
        this.activity = activity;
        this.courseDetail = courseDetail;
    }

    /**
     * Pairs with the register call in onCreate, so the dialog stops receiving events once
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WChatMessage s) {
        // Status 200 and status 100 are each acted on after a 500 ms delay through mHandler; other
        // codes are ignored.
        if (s.getCode() == 200) {
            mHandler.sendEmptyMessageDelayed(546, 500);
        } else if (s.getCode() == 100) {
            mHandler.sendEmptyMessageDelayed(273, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(BaseEventBus event) {
        // Code 26 only acts when a WeChat listener is set: it reports success, broadcasts code 2
        // and closes. Without a listener the event is dropped.
        if (event.code == 26) {
            if (onWechatPayListener != null) {
                onWechatPayListener.onSuceess();
                EventBusUtils.sendEvent(new BaseEventBus(2));
                dismiss();
            }
        } else if (event.code == 1) {
            if (courseDetail == null) {
                return;
            }
            // Code 1 must carry a CouponList in data; any other type throws ClassCastException
            // here.
            CouponList couponItem = (CouponList) event.data;
            cid = couponItem.id;
            // Coupon money arrives as text and must parse as a number, otherwise parseDouble
            // throws.
            double couponMoney = Double.parseDouble(couponItem.money);
            double payMoney = courseDetail.money - couponMoney;
            tv_coupon.setText("-¥" + couponItem.money);
            // The shown payable amount never drops below ¥0.01. A 30.0 course with a 50 coupon
            // gives -20.0, so ¥0.01 is shown; with a 10 coupon it shows ¥20.0.
            tv_pay_price.setText(payMoney > 0 ? "¥" + payMoney : "¥0.01");
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registered before any view work, so coupon and payment events reach this instance while
        // it is alive.
        EventBusUtils.register(this);
        tv_title = findViewById(R.id.tv_title);
        tv_total_price = findViewById(R.id.tv_total_price);
        rl_coupon = findViewById(R.id.rl_coupon);
        tv_coupon = findViewById(R.id.tv_coupon);
        tv_pay_price = findViewById(R.id.tv_pay_price);
        ll_wechat = findViewById(R.id.ll_wechat);
        iv_wechat = findViewById(R.id.iv_wechat);
        ll_alipay = findViewById(R.id.ll_alipay);
        iv_alipay = findViewById(R.id.iv_alipay);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        // Runs before any coupon is picked, so the request carries cid 0 and the default pay type.
        courseSeeTwo();

        if (courseDetail != null) {
            tv_title.setText(courseDetail.title);
            tv_total_price.setText("¥" + courseDetail.money);
            tv_pay_price.setText("¥" + courseDetail.money);
        }

        rl_coupon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseDetail == null) {
                    return;
                }
                // Passes 1 and the course id to the coupon list screen; nothing happens when there
                // is no course.
                NavigationUtils.couponList(getContext(), 1, courseDetail.id);
            }
        });

        ll_wechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_WECHAT;
                iv_wechat.setImageResource(R.drawable.circle_select_red);
                iv_alipay.setImageResource(R.drawable.circle_un_select);
            }
        });

        ll_alipay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = PAY_ALIPAY;
                iv_wechat.setImageResource(R.drawable.circle_un_select);
                iv_alipay.setImageResource(R.drawable.circle_select_red);
            }
        });

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                coursePay();
            }
        });
    }

    /**
     * 获取优惠券信息
     */
    private void courseSeeTwo() {
        if (courseDetail == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(courseDetail.id));
        // Sent as strings here, while coursePay sends the same three keys as integers.
        map.put("type", String.valueOf(payType));
        map.put("cid", String.valueOf(cid));
        // Only the coupon label is updated; a failure leaves the label as it was.
        BaseSubscriber baseSubscriber = BaseRetrofit.dawn().courseSeeTwo(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<CourseSeeTwo>() {
            @Override
            public void onSuccess(CourseSeeTwo courseSeeTwo, String msg) {
                tv_coupon.setText(courseSeeTwo.num > 0 ? courseSeeTwo.num + "张可用优惠券" : "无可用优惠券");
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
        BaseRetrofit.add(this.getClass().getName(), baseSubscriber);
    }

    private void coursePay() {
        if (courseDetail == null) {
            return;
        }
        Map<String, Integer> map = new HashMap<>();
        map.put("id", courseDetail.id);
        map.put("type", payType);
        map.put("cid", cid);
        BaseSubscriber baseSubscriber = BaseRetrofit.dawn().coursePay(map).compose(BaseRxSchedulers.io_main()).subscribeWith(new BaseSubscriber<PayInfo>() {
            @Override
            public void onSuccess(PayInfo payInfo, String msg) {
                // PayInfo is read according to payType at the moment the response arrives. The
                // WeChat fields go into a PayReq, while Alipay uses only order_string.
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
                // Closes right after handing off to either SDK, before any payment result exists.
                dismiss();
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
        BaseRetrofit.add(this.getClass().getName(), baseSubscriber);
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is posted to mHandler as SDK_PAY_FLAG and handled there.
     */
    public void payV2(String orderInfo) {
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

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created without a Looper argument, so it handles messages on the looper of the thread that
     * builds the dialog. It receives the Alipay result and the delayed follow-ups from
     * onMessageEvent.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Same success path as event code 26, but for the Alipay listener: report,
                // broadcast code 2, dismiss. It is skipped when no listener is set.
                case 273:
                    if (onAlipayPayListener != null) {
                        onAlipayPayListener.onSuceess();
                        EventBusUtils.sendEvent(new BaseEventBus(2));
                        dismiss();
                    }
                    break;
                case 546:
                    // Reached on a failed Alipay result or a status-200 WChatMessage; nothing is
                    // done.
                    break;
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showLong(activity.getResources().getString(R.string.pay_success));
                        // After a toast, success is reported half a second later through message
                        // 273.
                        mHandler.sendEmptyMessageDelayed(273, 500);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showLong(activity.getResources().getString(R.string.pay_fail));
                        // Any status other than "9000" counts as failure and is routed to 546.
                        mHandler.sendEmptyMessageDelayed(546, 500);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_buy_course;
    }

    public interface OnWechatPayListener {
        void onSuceess();
    }

    public interface OnAlipayPayListener {
        void onSuceess();
    }

}
