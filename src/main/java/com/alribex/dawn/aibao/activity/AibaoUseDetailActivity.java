/*
 * Shows the status and details of one rental order, looked up by the order number passed in the
 * intent. initData reads the extras first and then calls aiBaoOrderInfo, because the request needs
 * order_no. On success the response fills the status, duration, estimated cost, accessory flag,
 * station name and billing rule views. A click either opens the order detail screen or posts a
 * main-tab event and closes this screen.
 */
package com.alribex.dawn.aibao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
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
import com.alribex.dawn.utils.NavigationUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 艾宝使用详情
 */
public class AibaoUseDetailActivity extends BaseActivity {

    /**
     * Read from the "order_no" extra and used both as the request parameter and as the argument
     * for the order detail screen; it is null if the extra is absent.
     */
    private String order_no;
    /**
     * Defaults to 0 when the extra is missing; the value 1 forces the success label whatever
     * order_status the server returns.
     */
    private int rentSuccess;
    /**
     * Stays null until a response arrives, so onFailure on the first load hands the state layout a
     * null model.
     */
    private AibaoOrderList aibaoOrder;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_parts)
    TextView tv_parts;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_price_rule)
    TextView tv_price_rule;
    @BindView(R.id.ll_weight)
    LinearLayout ll_weight;

    @Override
    protected int contentView() {
        return R.layout.activity_use_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before the request, which reads order_no from the field set here.
        getIntentExtras();
        aiBaoOrderInfo();
    }

    private void getIntentExtras() {
        Intent intent = getIntent();
        order_no = intent.getStringExtra("order_no");
        rentSuccess = intent.getIntExtra("rentSuccess", 0);
    }

    @OnClick({R.id.ll_order_detail, R.id.tv_nearby_station})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order_detail:
                NavigationUtils.aibaoOrderDetail(this, order_no);
                break;
            case R.id.tv_nearby_station:
                // Posts MAIN_TAB with the value 2 before finishing, so whichever screen handles
                // that event reacts as this one closes.
                EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.MAIN_TAB, 2));
                finish();
                break;
        }
    }

    private void aiBaoOrderInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("order_no", order_no);
        BaseSubscriber<AibaoOrderList> subscriber = BaseRetrofit.dawn()
                .aiBaoOrderInfo(map)
                .compose(BaseRxSchedulers.io_main())
                .subscribeWith(new BaseSubscriber<AibaoOrderList>() {
                    @Override
                    public void onSuccess(AibaoOrderList aibaoOrderList, String msg) {
                        aibaoOrder = aibaoOrderList;
                        // rentSuccess == 1 takes priority over the server status.
                        if (rentSuccess == 1) {
                            tv_state.setText("租借成功");
                            mNavigationView.setTitle("租借成功");
                        } else {
                            // Only statuses 2, 4 and 5 change the label and title; any other value
                            // leaves both as they were.
                            if (aibaoOrder.order_status == 2) {
                                tv_state.setText("租借中…");
                                mNavigationView.setTitle("租借中…");
                            } else if (aibaoOrder.order_status == 4) {
                                tv_state.setText("租借成功");
                                mNavigationView.setTitle("租借成功");
                            } else if (aibaoOrder.order_status == 5) {
                                tv_state.setText("待归还…");
                                mNavigationView.setTitle("待归还…");
                            }
                        }
                        tv_time.setText(keyValue(aibaoOrder.used_time, "使用时长"));
                        // The amount goes through StoreUtils.retailFormatOrderPrice and then has
                        // "元" appended, forming the value line above the "预计费用" key.
                        tv_price.setText(keyValue(StoreUtils.retailFormatOrderPrice(aibaoOrder.order_money) + "元", "预计费用"));
                        // have_hc equal to 1 shows "有"; 0 or any other value shows "无".
                        tv_parts.setText(keyValue((aibaoOrder.have_hc == 1 ? "有" : "无"), "艾宝伴侣"));
                        tv_address.setText(aibaoOrder.station_name);
                        tv_price_rule.setText(aibaoOrder.bill_rule);
                        // Passing a null error together with the loaded object tells the base
                        // state layout that loading succeeded.
                        mStateLayout.setStateLayout(null, aibaoOrderList);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        mStateLayout.setStateLayout(e, aibaoOrder);
                    }
                });
        addDisposable(subscriber);
    }

    /**
     * Builds two lines with SpanUtils: appendLine adds the value followed by a newline, bold at
     * pt_56, and the key goes on the second line at pt_44, both in the same colour. For example,
     * keyValue("12.00元", "预计费用") shows the amount in large bold type above the smaller label.
     */
    private SpannableStringBuilder keyValue(String value, String key) {
        return new SpanUtils()
                .appendLine(value)
                .setBold()
                .setFontSize((int) getResources().getDimension(R.dimen.pt_56))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .append(key)
                .setFontSize((int) getResources().getDimension(R.dimen.pt_44))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c3f3f40))
                .create();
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
}
