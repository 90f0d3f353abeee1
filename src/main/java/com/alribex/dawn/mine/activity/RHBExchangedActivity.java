/*
 * Confirmation screen shown after a coupon exchange. It loads nothing, so it shows its content
 * immediately. Its finish button posts an EXCHANGED_RHB_COUPON event through EventBusUtils and
 * then closes the screen.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.BaseEventBus;
import com.alribex.dawn.base_new.EventbusConstant;
import com.alribex.dawn.base_new.utils.EventBusUtils;
import com.alribex.dawn.base_new.widget.StateLayout;

public class RHBExchangedActivity extends BaseActivity {
    @BindView(R.id.tv_finish)
    TextView tv_finish;

    @Override
    protected int contentView() {
        return R.layout.activity_rhb_exchanged;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("兑换成功");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

        // Only this click path posts the completion event, and it does so before calling finish().
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送兑换完成事件
                EventBusUtils.sendEvent(new BaseEventBus(EventbusConstant.EXCHANGED_RHB_COUPON));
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
    public void onLoadFail(String errorMsg) {

    }

}
