/*
 * Lets the user pick a top-up amount from a fixed grid and pay it by WeChat or Alipay. Item clicks
 * set balance, and payment-row clicks set payType and swap the check icons. The pay button posts
 * money and type to the server. Its reply either fills a WeChat PayReq or goes to the Alipay SDK
 * on a worker thread, whose result comes back through mHandler. A successful Alipay status or
 * event code 26 calls paySuccess, which closes the screen.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.adapter.AibaoTopUpAdapter;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.base_new.widget.decoration.GridSpaceItemDecoration;
import com.alribex.dawn.home.bean.PayInfo1;
import com.alribex.dawn.ui.shopping.entity.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AibaoTopUpActivity extends BaseActivity {

    private AibaoTopUpAdapter aibaoTopUpAdapter;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;

    /**
     * Defaults to WeChat (1). It is sent as "type" and chooses which SDK handles the server reply.
     */
    private int payType = 1;
    public static final int PAY_WECHAT = 1;
    public static final int PAY_ALIPAY = 2;

    /**
     * The amount currently selected. initData sets it to the first list entry, 5.
     */
    private int balance;

    /**
     * Message.what tag that marks an Alipay result posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_top_up;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("充值金额");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        List<Integer> list = new ArrayList<>();
        list.add(5);
        list.add(10);
        list.add(20);
        list.add(30);
        list.add(50);
        list.add(100);
        // Preselects the first amount, so pressing pay without tapping an item requests 5.
        balance = list.get(0);
        setTopUpAmountList(list);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Turns on event delivery, so receiveEvent gets the codes handled below.
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus revent) {
        super.receiveEvent(revent);
        // Code 26 closes the screen as paid, 27 shows a cancel toast and 28 a failure toast. Other
        // codes get only the base handling.
        switch (revent.code) {
            case 26:
                paySuccess();
                break;
            case 27:
                showToast("取消支付");
                break;
            case 28:
                ToastUtils.showLong(getResources().getString(R.string.pay_fail));
                break;
        }
    }

    @OnClick({R.id.rl_wetchat, R.id.rl_alipay, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wetchat:
                // Choosing a method only changes payType and the icons; no request is made until
                // tv_pay.
                payType = PAY_WECHAT;
                iv_wechat.setImageResource(R.drawable.member_protocol_checked);
                iv_alipay.setImageResource(R.drawable.member_protocol_unchecked);
                break;
            case R.id.rl_alipay:
                payType = PAY_ALIPAY;
                iv_wechat.setImageResource(R.drawable.member_protocol_unchecked);
                iv_alipay.setImageResource(R.drawable.member_protocol_checked);
                break;
            case R.id.tv_pay:
                // Passes the field balance, which the method parameter of the same name then
                // shadows.
                addValueAccount(balance);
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
    public void onLoadFail(String server_msg) {

    }

    /**
     * The first call builds the adapter with the preselected amount, a spaced two-column grid and
     * the decoration. Later calls only replace the data. The click listener is set again on every
     * call and captures this list, so positions must match the adapter's data.
     */
    private void setTopUpAmountList(List<Integer> list) {
        if (aibaoTopUpAdapter == null) {
            aibaoTopUpAdapter = new AibaoTopUpAdapter(balance, list);
            // Grid spacing comes from the pt_70 dimension, converted from pixels to points.
            GridSpaceItemDecoration grid = new GridSpaceItemDecoration(AdaptScreenUtils.px2Pt(getResources().getDimension(R.dimen.pt_70)), true);
            recycler.addItemDecoration(grid);
            recycler.setLayoutManager(new GridLayoutManager(this, 2));
            recycler.setAdapter(aibaoTopUpAdapter);
        } else {
            aibaoTopUpAdapter.setNewData(list);
        }
        aibaoTopUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping position 2, for example, sets balance to 20 and lets the adapter redraw
                // the highlight.
                balance = list.get(position);
                aibaoTopUpAdapter.refreshBalance(balance);
            }
        });
    }

    /**
     * Shows progress first; both callbacks dismiss it.
     */
    private void addValueAccount(int balance) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("money", String.valueOf(balance));
        params.put("type", String.valueOf(payType));
        // io_main runs the request off the main thread and delivers callbacks on the main thread.
        addDisposable((BaseSubscriber) BaseRetrofit.dawn().addValueAccount(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<PayInfo1>() {

                    @Override
                    public void onSuccess(PayInfo1 t, String server_msg) {
                        dismissProgress();
                        // payType is read when the reply arrives, so the branch follows the method
                        // selected at that moment.
                        if (payType == PAY_WECHAT) {
                            PayReq req = new PayReq();
                            req.appId = t.wx_string.appid;
                            req.partnerId = t.wx_string.partnerid;
                            req.prepayId = t.wx_string.prepayid;
                            req.nonceStr = t.wx_string.noncestr;
                            // PayReq takes string fields, so the numeric timestamp is converted.
                            req.timeStamp = String.valueOf(t.wx_string.timestamp);
                            req.packageValue = t.wx_string.packageX;
                            req.sign = t.wx_string.sign;
                            // No result returns from this call; this screen learns the outcome
                            // only through receiveEvent.
                            DawnApp.mWxApi.sendReq(req);
                        } else if (payType == PAY_ALIPAY) {
                            // trade_string is the order string passed unchanged to the Alipay SDK.
                            payV2(t.trade_string);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed request only hides progress; no message is shown here.
                        dismissProgress();
                    }
                }));
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, the main
     * thread. This lets handleMessage show toasts and finish the screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map posted by payV2's worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                        ToastUtils.showLong(getResources().getString(R.string.pay_success));
                    } else {
                        ToastUtils.showLong(getResources().getString(R.string.pay_fail));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread.
        // The true argument asks the SDK to show its loading view.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AibaoTopUpActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result back to the main thread through mHandler.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Success only closes the screen; no data is passed back.
     */
    private void paySuccess() {
        finish();
    }
}
