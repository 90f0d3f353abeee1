/*
 * Drives the rent screen for one device. It reads device_id from the launching intent and loads
 * lease info for it. The response picks the default accessory option and decides which button,
 * protocol line and pay-score label are shown. The confirm button creates either a plain order, or
 * a deposit-free bill order that opens WeChat's pay-score view and keeps its out_order_no. When
 * event 44 later arrives, that order number is queried: a DOING state opens the rent/return screen
 * and closes this one, and any other state reveals the deposit button as a fallback. device_id,
 * leaseInfo and out_order_no are the state shared across these steps.
 */
package com.alribex.dawn.aibao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.LeaseInfo;
import com.alribex.dawn.aibao.bean.QueryBillOrder;
import com.alribex.dawn.aibao.bean.WechatPayScore;
import com.alribex.dawn.app.DawnApp;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.utils.NavigationUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;

import java.util.HashMap;
import java.util.Map;

public class RentAibaoActivity extends BaseActivity {

    @BindView(R.id.tv_protocol)
    TextView tv_protocol;

    @BindView(R.id.tv_protocol1)
    TextView tv_protocol1;

    @BindView(R.id.rb_parts)
    RadioButton rb_parts;

    @BindView(R.id.rb_not_parts)
    RadioButton rb_not_parts;

    @BindView(R.id.tv_deposit)
    TextView tv_deposit;

    @BindView(R.id.tv_wechat)
    TextView tv_wechat;

    @BindView(R.id.tv_rule1)
    TextView tv_rule1;

    @BindView(R.id.tv_rule2)
    TextView tv_rule2;

    @BindView(R.id.tv_rule3)
    TextView tv_rule3;

    @BindView(R.id.tv_wechat_score)
    TextView tv_wechat_score;

    /**
     * Read once in initData and sent with every request; it stays null if the intent has no
     * "device_id" extra.
     */
    private String device_id;

    /**
     * Null until the first successful lease-info request, which is why the deposit click checks it
     * before use.
     */
    private LeaseInfo leaseInfo;

    /**
     * Set only when a bill order is created; until then queryBillOrder returns without sending a
     * request.
     */
    private String out_order_no;

    @Override
    protected int contentView() {
        return R.layout.activity_rent_aibao;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("租借艾宝");
        // Without LinkMovementMethod the ClickableSpans built by protocolText would not receive
        // taps.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        tv_protocol1.setMovementMethod(LinkMovementMethod.getInstance());
        tv_protocol.setText(protocolText());
        tv_protocol1.setText(protocolText());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Extras must be read first because the lease-info request sends device_id.
        getIntentExtras();
        leaseInfo();
    }

    @Override
    public void onStateError() {
        leaseInfo();
    }

    @Override
    public void onStateEmpty() {
        leaseInfo();
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        device_id = intent.getStringExtra("device_id");
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true is what makes receiveEvent get called here.
        return true;
    }

    @Override
    protected void receiveEvent(BaseEventBus event) {
        super.receiveEvent(event);

        // 44: returned from the WeChat pay score flow
        switch (event.code) {
            // Ignored unless a bill order was created in this screen, because queryBillOrder needs
            // out_order_no.
            case 44:
                queryBillOrder();
                break;
        }

    }

    @OnClick({R.id.tv_deposit, R.id.tv_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_deposit:
                if (leaseInfo != null) {
                    // The last argument uses the same 1/0 encoding as the have_hc request
                    // parameter: 1 when the accessory option is checked.
                    NavigationUtils.aibaoDeposit(this, leaseInfo.deposit, device_id, rb_parts.isChecked() ? 1 : 0);
                }
                break;
            case R.id.tv_wechat:
                // is_deposit 1 creates the order directly; any other value takes the deposit-free
                // path, which needs the installed WeChat to report a supported API level at or
                // above the threshold, and otherwise only shows a toast.
                if (leaseInfo.is_deposit == 1) {
                    createOrder();
                } else {
                    //免押
                    boolean isSupportWXPayScore = DawnApp.mWxApi.getWXAppSupportAPI() >= 620889344;
                    if (isSupportWXPayScore) {
                        createBillOrder();
                    } else {
                        ToastUtils.showShort("请安装最新微信使用支付分");
                    }
                }
                break;
        }

    }

    /**
     * Loads lease info for device_id, configures the options and buttons from it, and fills the
     * three rule texts.
     */
    private void leaseInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", device_id);

        addDisposable(BaseRetrofit.dawn().leaseInfo(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<LeaseInfo>() {
                    @Override
                    public void onSuccess(LeaseInfo info, String message) {
                        leaseInfo = info;
                        // For example, hc_free_num 0 disables the accessory option, gives it the
                        // grey background and checks rb_not_parts, so later requests send have_hc
                        // "0".
                        if (info.hc_free_num > 0) {
                            rb_parts.setEnabled(true);
                            rb_parts.setChecked(true);
                        } else {
                            rb_parts.setEnabled(false);
                            rb_parts.setBackgroundResource(R.drawable.rent_aibao_parts_non);
                            rb_not_parts.setChecked(true);
                        }

                        // Both branches hide the deposit button and show the confirm button; they
                        // differ only in which protocol line and pay-score label appear and in the
                        // button text. The deposit button appears again only through
                        // queryBillOrder.
                        if (info.is_deposit == 1) {
                            tv_deposit.setVisibility(View.GONE);
                            tv_wechat.setVisibility(View.VISIBLE);
                            tv_protocol.setVisibility(View.GONE);
                            tv_protocol1.setVisibility(View.VISIBLE);
                            tv_wechat_score.setVisibility(View.GONE);
                            tv_wechat.setText("确认租借");
                        } else {
                            tv_deposit.setVisibility(View.GONE);
                            tv_wechat.setVisibility(View.VISIBLE);
                            tv_protocol.setVisibility(View.VISIBLE);
                            tv_protocol1.setVisibility(View.GONE);
                            tv_wechat_score.setVisibility(View.VISIBLE);
                            tv_wechat.setText("免押金租借");
                        }

                        tv_rule1.setText(info.bill_rule);
                        tv_rule2.setText(info.rent_rule);
                        tv_rule3.setText(info.config_ins);

                        // A null error with the loaded data marks success; the failure path passes
                        // the exception together with whatever leaseInfo held before.
                        mStateLayout.setStateLayout(null, leaseInfo);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mStateLayout.setStateLayout(e, leaseInfo);
                    }
                })
        );
    }

    //创建订单
    private void createOrder() {
        // have_hc is "1" when the accessory option is checked and "0" otherwise.
        Map<String, String> params = new HashMap<>();
        params.put("device_id", device_id);
        params.put("have_hc", rb_parts.isChecked() ? "1" : "0");

        addDisposable(BaseRetrofit.dawn().createOrder(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<LeaseInfo>() {
                    @Override
                    public void onSuccess(LeaseInfo info, String message) {
                        // finish() follows so that going back from the rent screen does not return
                        // here.
                        NavigationUtils.rentReturnAibao(RentAibaoActivity.this, RentReturnAibaoActivity.AIBAO_STATE_RENT,
                                rb_parts.isChecked() ? 1 : 0, 1, device_id);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                })
        );

    }

    //微信支付分文案
    private SpannableStringBuilder wechatScoreText() {
        // Builds a two-line label: a larger heading followed by a smaller line, both in white.
        return new SpanUtils()
                .appendLine("免押金租借")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_50))
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .append("微信支付分550以上有机会")
                .setFontSize((int) getResources().getDimension(R.dimen.pt_32))
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .create();
    }

    //免押创建订单
    private void createBillOrder() {

        // Same parameters as createOrder, but the response carries a pay-score order number and a
        // parameter string for WeChat.
        Map<String, String> params = new HashMap<>();
        params.put("device_id", device_id);
        params.put("have_hc", rb_parts.isChecked() ? "1" : "0");

        addDisposable(BaseRetrofit.dawn().createBillOrder(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<WechatPayScore>() {
                    @Override
                    public void onSuccess(WechatPayScore info, String message) {
                        // Kept so that the query triggered by event 44 can look the order up.
                        out_order_no = info.out_order_no;
                        //唤起微信
                        WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
                        // The server-supplied param is passed unchanged as the query of WeChat's
                        // pay-score business view.
                        req.businessType = "wxpayScoreUse";
                        req.query = info.param;
                        req.extInfo = "{\"miniProgramType\": 0}";
                        DawnApp.mWxApi.sendReq(req);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                })
        );
    }

    private SpannableStringBuilder protocolText() {

        // Measured once and reused for all four text segments.
        int size = (int) getResources().getDimension(R.dimen.pt_32);

        // In SpanUtils, each setFontSize, setForegroundColor and setClickSpan applies to the
        // segment appended just before it.
        return new SpanUtils()
                .append("点击即同意 ")
                .setFontSize(size)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c797878))
                .append("《用户协议》")
                .setFontSize(size)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c32a57c))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NavigationUtils.webView(RentAibaoActivity.this, "用户协议", "http://api.service-portal.example/agreement/1", "");
                    }

                    // Leaving this empty stops ClickableSpan's default link colour and underline,
                    // so the foreground colour set above stays in effect.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {

                    }
                })
                .append("《隐私政策》")
                .setFontSize(size)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c32a57c))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NavigationUtils.webView(RentAibaoActivity.this, "隐私政策", "http://api.service-portal.example/agreement/6", "");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {

                    }
                })
                .append("《委托扣款授权书》")
                .setFontSize(size)
                .setForegroundColor(ContextCompat.getColor(this, R.color.c32a57c))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NavigationUtils.webView(RentAibaoActivity.this, "委托扣款授权书", "http://api.service-portal.example/agreement/10", "");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {

                    }
                })
                .create();

    }

    private void queryBillOrder() {

        // Returns early when no bill order has been created, for example when event 44 arrives
        // before createBillOrder has succeeded.
        if (TextUtils.isEmpty(out_order_no)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("order_no", out_order_no);

        addDisposable(BaseRetrofit.dawn().queryBillOrder(params)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<QueryBillOrder>() {
                    @Override
                    public void onSuccess(QueryBillOrder info, String message) {

                        // Only state "DOING" moves on to the rent/return screen. Any other state
                        // shows the deposit button so the user can rent with a deposit instead.
                        if (TextUtils.equals("DOING", info.state)) {
                            NavigationUtils.rentReturnAibao(RentAibaoActivity.this, 0,
                                    rb_parts.isChecked() ? 1 : 0, 1, device_id);
                            finish();
                        } else {
                            tv_deposit.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                })
        );
    }

    @Override
    public void onLoadFail(String message) {

    }
}
