/*
 * Shows the details of one order and offers a single action button whose label and effect depend
 * on the order status. initData reads the order number and two quality flags from the launching
 * intent, then fetches the order by number. setOrderInfo renders everything from the fetched
 * order; the quality-check block comes from the intent flags, not from the server. On the first
 * pass setOrderInfo does nothing, because the order has not arrived yet. payBtn reads the same
 * order_status codes as setOrderInfo, so the button's label and its action stay in step.
 */
package com.alribex.dawn.aibao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoOrderList;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.http.BaseSubscriber;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.manager.UserManager;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 艾宝订单详情
 */
public class AibaoOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_used_time)
    TextView tv_used_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_station)
    TextView tv_station;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_aibao_sn)
    TextView tv_aibao_sn;
    @BindView(R.id.tv_has_hc)
    TextView tv_has_hc;
    @BindView(R.id.tv_rent_money)
    TextView tv_rent_money;
    @BindView(R.id.tv_hc_money)
    TextView tv_hc_money;
    @BindView(R.id.tv_payable_money)
    TextView tv_payable_money;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    @BindView(R.id.rl_payment)
    RelativeLayout rl_payment;
    @BindView(R.id.tv_payment)
    TextView tv_payment;


    @BindView(R.id.rl_return_address)
    RelativeLayout rl_return_address;
    @BindView(R.id.tv_return_address)
    TextView tv_return_address;

    @BindView(R.id.rl_return_time)
    RelativeLayout rl_return_time;
    @BindView(R.id.tv_return_time)
    TextView tv_return_time;
    @BindView(R.id.rl_aibao_sn)
    RelativeLayout rl_aibao_sn;

    //质检
    @BindView(R.id.cl_quality)
    ConstraintLayout cl_quality;
    @BindView(R.id.iv_falg2)
    ImageView iv_falg2;
    @BindView(R.id.tv_quality1)
    TextView tv_quality1;
    @BindView(R.id.tv_quality2)
    TextView tv_quality2;
    @BindView(R.id.rl_payment_state)
    RelativeLayout rl_payment_state;//支付状态
    @BindView(R.id.tv_quality_payment_state)
    TextView tv_quality_payment_state;//支付状态

    /**
     * Read from the "order_no" extra; if that extra is missing it is null and goes into the
     * request map as is.
     */
    private String order_no;//订单编号
    /**
     * Null until the fetch succeeds; setOrderInfo and payBtn both return early while it is null.
     */
    private AibaoOrderList aibaoOrder;
    /**
     * Both flags default to false when the extras are absent; qualitySuccess is only read when
     * qualityState is true.
     */
    private boolean qualityState = false;
    private boolean qualitySuccess = false;


    @Override
    protected int contentView() {
        return R.layout.activity_aibao_order_detail;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("订单详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        // The order is not fetched yet at this point, so this call returns at once; the view is
        // filled from onSuccess below.
        setOrderInfo();
        aiBaoOrderInfo();
    }

    @Override
    protected void initListener() {

    }

    /**
     * 数据加载失败
     *
     * @param msg
     */
    @Override
    public void onLoadFail(String msg) {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    /**
     * Only tv_pay is bound to this handler, so the default branch does nothing.
     */
    @OnClick({R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                payBtn();
                break;
            default:
                break;
        }
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        order_no = intent.getStringExtra("order_no");
        qualityState = intent.getBooleanExtra("qualityState", false);
        qualitySuccess = intent.getBooleanExtra("qualitySuccess", false);
    }

    private void aiBaoOrderInfo() {
        Map<String, String> data = new HashMap<>();
        data.put("order_no", order_no);
        addDisposable(BaseRetrofit.dawn().aiBaoOrderInfo(data)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<AibaoOrderList>() {
                    @Override
                    public void onSuccess(AibaoOrderList aibaoOrderList, String msg) {
                        aibaoOrder = aibaoOrderList;
                        setOrderInfo();
                        mStateLayout.setStateLayout(null, aibaoOrder);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the state layout is given whatever order is already held,
                        // which is null on the first load.
                        mStateLayout.setStateLayout(e, aibaoOrder);
                    }
                }));
    }

    private void setOrderInfo() {
        if (aibaoOrder == null) {
            return;
        }
        tv_used_time.setText("已使用" + aibaoOrder.used_time);
        tv_order_no.setText(aibaoOrder.order_no);
        tv_station.setText(aibaoOrder.station_name);
        // create_time is multiplied by 1000L to turn seconds into milliseconds; the long literal
        // makes the product a long, so a value such as 1,600,000,000 does not overflow int.
        tv_create_time.setText(TimeUtils.millis2String(aibaoOrder.create_time * 1000L));
        tv_aibao_sn.setText(aibaoOrder.ab_sn);
        // Only have_hc equal to 1 shows "有"; every other value shows "无".
        tv_has_hc.setText(aibaoOrder.have_hc == 1 ? "有" : "无");
        // All three amounts go through the store price formatter and get a ¥ prefix.
        tv_rent_money.setText("¥" + StoreUtils.retailFormatOrderPrice(aibaoOrder.rent_money));
        tv_hc_money.setText("¥" + StoreUtils.retailFormatOrderPrice(aibaoOrder.hc_money));
        tv_payable_money.setText("¥" + StoreUtils.retailFormatOrderPrice(aibaoOrder.order_money));

        tv_rule.setText(aibaoOrder.bill_rule);

        // The quality block and payment-state row appear only when the launching intent set
        // qualityState.
        if (qualityState) {
            cl_quality.setVisibility(View.VISIBLE);
            rl_payment_state.setVisibility(View.VISIBLE);

            if (qualitySuccess) {
                iv_falg2.setImageResource(R.drawable.aibao_withdraw_feedback_checked);
                tv_quality1.setText("质检成功");
                tv_quality2.setText("艾宝质检通过");
                tv_quality1.setTextColor(ContextCompat.getColor(this, R.color.c3f3f40));
            } else {
                iv_falg2.setImageResource(R.drawable.aibao_detail_return_quality_fail);
                tv_quality1.setText("质检失败");
                tv_quality2.setText("艾宝检测损坏，请等待处理");
                tv_quality1.setTextColor(ContextCompat.getColor(this, R.color.cda5d22));
            }

            // A paid order hides tv_pay here; an unpaid one leaves tv_pay's visibility as it was.
            if (aibaoOrder.is_pay == 1) {
                tv_pay.setVisibility(View.GONE);
                tv_quality_payment_state.setText("已支付");//支付状态
                tv_quality_payment_state.setTextColor(ContextCompat.getColor(this, R.color.c3f3f40));
            } else {
                tv_quality_payment_state.setText("未支付");//支付状态
                tv_quality_payment_state.setTextColor(ContextCompat.getColor(this, R.color.cda5d22));
            }

        } else {
            cl_quality.setVisibility(View.GONE);
            rl_payment_state.setVisibility(View.GONE);
        }

        // Statuses 1 to 6 each set a label, an icon and the button text; any other value leaves
        // the previous text and icon in place.
        if (aibaoOrder.order_status == 1) {
            tv_status.setText("待确认");
            tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.aibao_order_list_status_wait_confirm, 0, 0, 0);
            tv_pay.setText("结束订单");
        } else if (aibaoOrder.order_status == 2) {
            tv_status.setText("进行中");
            tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.aibao_order_list_status_renting, 0, 0, 0);
            tv_pay.setText("查看附近归还艾宝网点");
        } else if (aibaoOrder.order_status == 3) {
            tv_status.setText("待付款");
            tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.aibao_order_list_status_wait_pay, 0, 0, 0);
            tv_pay.setText("立即支付");
        } else if (aibaoOrder.order_status == 4) {
            tv_status.setText("已完成");
            tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.aibao_order_list_status_complete, 0, 0, 0);
            tv_pay.setText("继续使用");
        } else if (aibaoOrder.order_status == 5) {
            tv_status.setText("待归还");
            tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.aibao_order_list_status_wait_return, 0, 0, 0);
            tv_pay.setText("查看附近归还艾宝网点");
        } else if (aibaoOrder.order_status == 6) {
            tv_status.setText("待处理");
            tv_status.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.aibao_order_list_status_wait_dispose, 0, 0, 0);
            tv_pay.setText("需要帮助");
        }

        // The hint appears only for statuses 5 and 6, and only outside the quality-check view.
        if (aibaoOrder.order_status == 5 && !qualityState) {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint.setText("请您尽快到最近的网点归还艾宝，以免押金被扣除或影响您的微信支付分及下次使用资格。");
        } else if (aibaoOrder.order_status == 6 && !qualityState) {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint.setText("艾宝已成功归还，在质量检测时，发现故障请等待运营商处理。");
        } else {
            tv_hint.setVisibility(View.GONE);
        }

        // The payment row shows for status 4, or for status 5 once is_pay is 1; for example,
        // status 5 with is_pay 0 hides it.
        if (aibaoOrder.order_status == 4 || (aibaoOrder.order_status == 5 && aibaoOrder.is_pay == 1)) {
            rl_payment.setVisibility(View.VISIBLE);
            tv_payment.setVisibility(View.VISIBLE);
            // Sources 1 to 4 map to a payment method name; any other source leaves the text empty
            // while the row stays visible.
            if (aibaoOrder.source == 1) {
                tv_payment.setText("微信支付");
            } else if (aibaoOrder.source == 2) {
                tv_payment.setText("余额支付");
            } else if (aibaoOrder.source == 3) {
                tv_payment.setText("支付宝支付");
            } else if (aibaoOrder.source == 4) {
                tv_payment.setText("押金支付");
            } else {
                tv_payment.setText("");
            }
        } else {
            rl_payment.setVisibility(View.GONE);
            tv_payment.setVisibility(View.GONE);
        }

        // For statuses 3, 4 and 6 the rows are first shown and filled. Each is then hidden again
        // when its value is empty. The address and serial checks read back the TextView text, so
        // the text must be set before they run.
        if (aibaoOrder.order_status == 3 || aibaoOrder.order_status == 4 || aibaoOrder.order_status == 6) {
            rl_return_address.setVisibility(View.VISIBLE);
            rl_return_time.setVisibility(View.VISIBLE);
            tv_return_address.setText(aibaoOrder.return_name);
            tv_return_time.setText(TimeUtils.millis2String(aibaoOrder.return_time * 1000L));
            rl_return_address.setVisibility(TextUtils.isEmpty(tv_return_address.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            // A return_time of 0 hides the row, even though the formatted text was already set.
            rl_return_time.setVisibility(aibaoOrder.return_time == 0 ? View.GONE : View.VISIBLE);
            rl_aibao_sn.setVisibility(TextUtils.isEmpty(tv_aibao_sn.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        } else {
            rl_return_address.setVisibility(View.GONE);
            rl_return_time.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing if the order has not loaded yet. Otherwise it dispatches on the same status
     * codes that chose the button label.
     */
    private void payBtn() {
        if (aibaoOrder == null) {
            return;
        }

        if (aibaoOrder.order_status == 1) {//待确认
            // Status 1 opens the rent/return flow in rent mode with the order's have_hc flag and
            // device id.
            NavigationUtils.rentReturnAibao(this, RentReturnAibaoActivity.AIBAO_STATE_RENT, aibaoOrder.have_hc, 0, aibaoOrder.device_id);
        } else if (aibaoOrder.order_status == 2) {//进行中
            // The user's stored longitude and latitude are strings. A null user, or a coordinate
            // that cannot be parsed, throws inside this try, so the error is printed and nothing
            // opens.
            try {
                NavigationUtils.nearbyList(this, Double.parseDouble(UserManager.getInstance().getUser().getLng()), Double.parseDouble(UserManager.getInstance().getUser().getLat()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (aibaoOrder.order_status == 3) {//待付款
            NavigationUtils.aibaoOrderPay(this, aibaoOrder);
        } else if (aibaoOrder.order_status == 4) {//已完成--继续使用
            // Statuses 4 and 5 both post a MAIN_TAB event carrying 2, then close the order list
            // activity and this screen.
            EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.MAIN_TAB, 2));
            ActivityUtils.finishActivity(AibaoOrderActivity.class);
            finish();
        } else if (aibaoOrder.order_status == 5) {//待归还
            EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.MAIN_TAB, 2));
            ActivityUtils.finishActivity(AibaoOrderActivity.class);
            finish();
        } else if (aibaoOrder.order_status == 6) {//待处理--需要帮助
            // Status 6 opens the help center; other statuses do nothing.
            NavigationUtils.aibaoHelpCenter(this);
        }
    }

}
