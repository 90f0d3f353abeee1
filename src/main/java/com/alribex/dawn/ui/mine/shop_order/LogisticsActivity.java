/*
 * Shows shipping and tracking details for one order, whose number arrives as the "order_no" extra
 * set by start. Loading begins in loadData, which installs an empty list and asks the integral
 * presenter first. The type field records which query is in flight: "1" for the integral one and
 * "2" for the regular presenter. slectExpress fills the list and header views from the result.
 * onLoadFail either sends a suspended account back to login or falls back once from the first
 * query to the second.
 */
package com.alribex.dawn.ui.mine.shop_order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.BaseNavigationView;
import com.alribex.dawn.mvp.good_detail.SlectExpressHandle;
import com.alribex.dawn.mvp.good_detail.SlectExpressIntegralPresenter;
import com.alribex.dawn.mvp.good_detail.SlectExpressPresenter;
import com.alribex.dawn.ui.mine.shop_order.adapter.LogisticsAdapter;
import com.alribex.dawn.ui.mine.shop_order.entity.LogisticsBean;
import com.alribex.dawn.utils.NavigationUtils;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.image.ImageLoader;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

//发货物流信息
public class LogisticsActivity extends BaseMvpActivity implements SlectExpressHandle {

    private Context mContext = this;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private LogisticsAdapter logisticsAdapter;
    @BindView(R.id.navigation)
    BaseNavigationView navigation;
    @InjectPresenter
    SlectExpressPresenter mSlectExpressPresenter;

    private String orderNo;

    @InjectPresenter
    SlectExpressIntegralPresenter slectExpressIntegralPresenter;
    private String type;

    /**
     * The extra key set here must match the one read in initRv, or orderNo will be null.
     */
    public static void start(Context context, String order_no) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("order_no", order_no);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void createView() {
        ImmersionBar.with(this).titleBar(navigation).init();
        navigation.setTitle("查看物流");
    }

    @Override
    protected void loadData() {
        initRv();
    }

    @Override
    protected boolean isSupportLightImmerse() {
        return false;
    }


    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no items; the list is replaced when slectExpress runs.
        logisticsAdapter = new LogisticsAdapter(null);
        rv.setAdapter(logisticsAdapter);

        orderNo = getIntent().getStringExtra("order_no");
        // Set before the request so onLoadFail can tell that it was the integral query that
        // failed.
        type = "1";
        slectExpressIntegralPresenter.selectExpressIntegral(orderNo);
    }

    @Override
    public void slectExpress(LogisticsBean data) {
        // The bean supplies the tracking rows, cover path, state, carrier name and number, and the
        // service phone shown below.
        logisticsAdapter.setNewData(data.getList());
        ImageLoader.loadImageError(mContext, "http://images.example/" + data.getCover(), ivGood);
        tvStatus.setVisibility(View.VISIBLE);
        tvStatus.setText(data.getState());
        // Carrier and tracking number are joined with a colon, so "X" and "123" show as "X:123".
        tvOrderNum.setText(data.getExpressName() + ":" + data.getExpressNo());
        tvPhone.setText("客服电话:" + data.getNumber());
    }

    @Override
    public void onLoadFail(String msg) {
        // A message containing the Chinese text for a suspended account shows a toast, opens login
        // and closes this screen, whichever query failed.
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
        } else {
            // Integral order not found: retry as a regular order
            if (type.equals("1")) {
                if (msg.contains("订单不存在")) {
                    // Switching type to "2" before the retry means a second "order does not exist"
                    // error, now from the regular query, falls through to the toast, so the
                    // fallback runs at most once.
                    type = "2";
                    mSlectExpressPresenter.selectExpress(orderNo);
                    return;
                }
            }
            HToastUtil.showLong(msg);
        }
    }
}
