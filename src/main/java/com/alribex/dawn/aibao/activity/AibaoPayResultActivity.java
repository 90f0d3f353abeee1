/*
 * Shows the paid amount and usage time of the order passed in the intent and offers two exits:
 * back to the main screen or to the order detail. Both exits close the detail screen that is still
 * on the stack, so the detail opened before payment is not left behind.
 */
package com.alribex.dawn.aibao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.aibao.bean.AibaoOrderList;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mall.utils.StoreUtils;
import com.alribex.dawn.utils.NavigationUtils;

public class AibaoPayResultActivity extends BaseActivity {

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_used_time)
    TextView tv_used_time;
    private AibaoOrderList aibaoOrder;

    @Override
    protected int contentView() {
        return R.layout.activity_aibao_pay_result;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("支付成功");
        // Marked successful at once, because nothing is loaded from the server here.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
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

    @OnClick({R.id.tv_going_aibao_home, R.id.tv_order_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_going_aibao_home:
                // Sends a MAIN_TAB event with argument 2 over the event bus, then closes the order
                // list, the detail screen and this screen.
                EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.MAIN_TAB, 2));
                ActivityUtils.finishActivity(AibaoOrderActivity.class);
                ActivityUtils.finishActivity(AibaoOrderDetailActivity.class);
                finish();
                break;
            case R.id.tv_order_detail:
                // Without an order there is no order number to open, so the tap is ignored and
                // this screen stays open.
                if (aibaoOrder == null)
                    return;
                // The existing detail screen is closed and a new one is opened by order_no.
                ActivityUtils.finishActivity(AibaoOrderDetailActivity.class);
                NavigationUtils.aibaoOrderDetail(this, aibaoOrder.order_no);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取bundle中的参数
     */
    private void getIntentExtras() {
        aibaoOrder = (AibaoOrderList) getIntent().getSerializableExtra("aibaoOrder");
        // When the extra is missing, both views keep whatever text the layout gave them.
        if (aibaoOrder != null) {
            tv_pay_money.setText("¥" + StoreUtils.subZeroAndDot(aibaoOrder.order_money) + "元");
            tv_used_time.setText(aibaoOrder.used_time);
        }
    }
}
