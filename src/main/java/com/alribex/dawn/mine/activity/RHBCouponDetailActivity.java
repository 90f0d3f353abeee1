/*
 * Shows one exchange coupon passed in the launching Intent and lets the user redeem it. initData
 * reads the serialized coupon and fills the views, and the error and empty callbacks repeat those
 * same two steps. The number of remaining uses decides the header text, the button label and the
 * status image. The button either sends the coupon's secret_id to the exchange endpoint or, with
 * no uses left, just closes the screen. A successful exchange opens the exchanged screen and
 * finishes this one.
 */
package com.alribex.dawn.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.http.BaseEmptySubscriber;
import com.alribex.dawn.base_new.http.BaseRetrofit;
import com.alribex.dawn.base_new.http.BaseRxSchedulers;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.mine.bean.RHBCouponDetail;
import com.alribex.dawn.utils.NavigationUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 兑换 详情
 */
public class RHBCouponDetailActivity extends BaseActivity {
    @BindView(R.id.tv_exchange_count)
    TextView tv_exchange_count;
    @BindView(R.id.tv_validity)
    TextView tv_validity;
    @BindView(R.id.tv_exchanged_count)
    TextView tv_exchanged_count;
    @BindView(R.id.tv_last_name)
    TextView tv_last_name;
    @BindView(R.id.tv_last_time)
    TextView tv_last_time;
    @BindView(R.id.tv_head_time)
    TextView tv_head_time;
    @BindView(R.id.tv_face_time)
    TextView tv_face_time;
    @BindView(R.id.tv_body_time)
    TextView tv_body_time;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.tv_exchange)
    TextView tv_exchange;

    /**
     * Set only from the Intent extra. When the extra is missing this is null, and both the display
     * and the exchange return without doing anything.
     */
    private RHBCouponDetail rhbCouponDetail;

    @Override
    protected int contentView() {
        return R.layout.activity_rhb_coupon_detail;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("兑换使用券");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getIntentExtras();
        setCouponDetail();
    }

    @Override
    protected void initListener() {
        tv_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeCode();
            }
        });
    }

    @Override
    public void onStateError() {
        getIntentExtras();
        setCouponDetail();
    }

    @Override
    public void onStateEmpty() {
        getIntentExtras();
        setCouponDetail();
    }

    @Override
    public void onLoadFail(String errorMsg) {

    }

    /**
     * 获取 Intent extras
     */
    private void getIntentExtras() {
        // getSerializableExtra returns null for a missing key. A value that is not an
        // RHBCouponDetail would fail this cast.
        rhbCouponDetail = (RHBCouponDetail) getIntent().getSerializableExtra("rhbCouponDetail");
    }

    /**
     * 设置 兑换券 详情
     */
    private void setCouponDetail() {
        if (rhbCouponDetail == null) return;
        // Any count above zero shows the coupon's times and a confirm button. Zero or below shows
        // the already-exchanged state and labels the button as back, which matches exchangeCode
        // simply finishing in that case.
        if (rhbCouponDetail.left_times > 0) {
            tv_exchange_count.setText("兑换使用券x" + rhbCouponDetail.times);
            tv_exchange.setText("确认兑换");
            iv_status.setImageResource(R.drawable.rhb_coupon_detail_change);
        } else {
            tv_exchange_count.setText("该使用券已兑换");
            tv_exchange.setText("返回");
            iv_status.setImageResource(R.drawable.rhb_coupon_detail_changed);
        }
        // time_end is in seconds, and multiplying by 1000 gives milliseconds: 1,600,000,000 s
        // becomes 1,600,000,000,000 ms. The L suffix makes the product a long, so it does not
        // overflow int.
        tv_validity.setText("有效期至：" + TimeUtils.millis2String(rhbCouponDetail.time_end * 1000L, "yyyy年MM月dd日"));
        tv_exchanged_count.setText("剩余兑换次数：" + rhbCouponDetail.left_times + "次");
        // A null or empty last_used means there was no earlier exchange, so both last-use lines
        // are blanked.
        if (TextUtils.isEmpty(rhbCouponDetail.last_used)) {
            tv_last_name.setText("");
            tv_last_time.setText("");
        } else {
            tv_last_name.setText("上次兑换者：" + rhbCouponDetail.last_used);
            tv_last_time.setText("兑换时间：" + TimeUtils.millis2String(rhbCouponDetail.last_used_time * 1000L, "yyyy年MM月dd日"));
        }
        tv_head_time.setText("艾宝头时长：    " + rhbCouponDetail.time_head + "分钟");
        tv_face_time.setText("面部档位时长：" + rhbCouponDetail.time_face + "分钟");
        tv_body_time.setText("身体档位时长：" + rhbCouponDetail.time_body + "分钟");
        // The success state is set only after every view is filled. With no coupon, the early
        // return leaves the state as it was.
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    /**
     * 使用兑换券
     */
    public void exchangeCode() {
        if (rhbCouponDetail == null) return;
        // This uses the same threshold as setCouponDetail: with no uses left the button reads
        // back, so pressing it only closes the screen.
        if (rhbCouponDetail.left_times < 1) {
            finish();
            return;
        }
        showProgress();
        Map<String, String> map = new HashMap<>();
        // secret_id is converted with String.valueOf and sent under the key code.
        map.put("code", String.valueOf(rhbCouponDetail.secret_id));
        // subscribeWith returns the same subscriber it was given, so the cast yields that object,
        // which is then passed to addDisposable.
        BaseEmptySubscriber subscriber = (BaseEmptySubscriber) BaseRetrofit.dawn().exchangeCode(map)
            .compose(BaseRxSchedulers.io_main())
            .subscribeWith(new BaseEmptySubscriber() {
                @Override
                public void onSuccess(String result) {
                    // The success screen is opened before this one finishes.
                    NavigationUtils.rHBExchanged(RHBCouponDetailActivity.this);
                    dismissProgress();
                    finish();
                }

                @Override
                public void onFailure(Throwable t) {
                    // On failure only the progress indicator is closed, and the screen stays open
                    // for another try.
                    dismissProgress();
                }
            });
        addDisposable(subscriber);
    }

}
