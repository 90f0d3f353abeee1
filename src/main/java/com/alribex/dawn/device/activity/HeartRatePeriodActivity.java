/*
 * Shows the maximum heart rate stored in WatchSP and five zones derived from it: 50–60%, 60–70%,
 * 70–80%, 80–90% and 90–100% of that rate. initData builds the picker values and draws the stored
 * rate. Tapping rl_hr opens a wheel dialog, and the chosen rate is saved and redrawn at once.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.BaseActivity;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.dialog.BottomWheelDialog;
import com.alribex.dawn.device.manager.WatchDataManager;
import com.alribex.dawn.device.storage.WatchSP;
import com.alribex.dawn.mall.utils.DecimalUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class HeartRatePeriodActivity extends BaseActivity {

    @BindView(R.id.tv_max_rate)
    TextView tv_max_rate;
    @BindView(R.id.tv_period_1)
    TextView tv_period_1;
    @BindView(R.id.tv_period_2)
    TextView tv_period_2;
    @BindView(R.id.tv_period_3)
    TextView tv_period_3;
    @BindView(R.id.tv_period_4)
    TextView tv_period_4;
    @BindView(R.id.tv_period_5)
    TextView tv_period_5;

    /**
     * Current maximum rate, set from WatchSP in initData and from the wheel callback, and written
     * back to WatchSP on each pick.
     */
    private int period;
    /**
     * Wheel entries "70" through "220", 151 in all, filled by initData. A picked index maps
     * straight back into this list.
     */
    private List<String> periods = new ArrayList<>();

    @Override
    protected void initView() {
        mNavigationView.setTitle("心率区间");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        for (int i = 70; i <= 220; i++) {
            periods.add(String.valueOf(i));
        }
        period = WatchSP.getHeartRatePeriod();
        setHrPeriod(period);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_hr})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_hr:
                // The wheel opens on the index of the current period in periods, so the stored
                // value is preselected.
                BottomWheelDialog dialog = new BottomWheelDialog(this, periods, "次/分", WatchDataManager.getIndexByList(periods, String.valueOf(period)), new BottomWheelDialog.OnBottomWheelCallback() {
                    @Override
                    public void onWheel(int... adapterIndex) {
                        // Saves before redrawing, so the next dialog opens on the value just
                        // stored.
                        period = Integer.parseInt(periods.get(adapterIndex[0]));
                        WatchSP.setHeartRatePeriod(period);
                        setHrPeriod(period);
                    }
                });
                new XPopup.Builder(this).asCustom(dialog).show();
                break;
        }
    }

    /**
     * Zone 5 is the lowest band and zone 1 the highest, and each band ends where the next begins.
     * For period 180 every product is whole, so tv_period_5 shows 90-108 次/分 and tv_period_1 shows
     * 162-180 次/分.
     */
    private void setHrPeriod(int period) {
        tv_max_rate.setText(period + "次/分");
        tv_period_5.setText(DecimalUtils.multiply2Int(period, 0.5) + "-" + DecimalUtils.multiply2Int(period, 0.6) + " 次/分");
        tv_period_4.setText(DecimalUtils.multiply2Int(period, 0.6) + "-" + DecimalUtils.multiply2Int(period, 0.7) + " 次/分");
        tv_period_3.setText(DecimalUtils.multiply2Int(period, 0.7) + "-" + DecimalUtils.multiply2Int(period, 0.8) + " 次/分");
        tv_period_2.setText(DecimalUtils.multiply2Int(period, 0.8) + "-" + DecimalUtils.multiply2Int(period, 0.9) + " 次/分");
        tv_period_1.setText(DecimalUtils.multiply2Int(period, 0.9) + "-" + DecimalUtils.multiply2Int(period, 1.0) + " 次/分");
    }

    @Override
    protected int contentView() {
        return R.layout.activity_heart_rate_period;
    }

    @Override
    public void onLoadFail(String errInfo) {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    public void onStateError() {

    }

}
