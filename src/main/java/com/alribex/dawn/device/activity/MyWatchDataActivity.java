/*
 * Shows the user's weight and blood sugar and lets each be edited in a dialog. onResume reads both
 * values from the current user in UserManager each time the screen comes back to the front.
 * Tapping an icon opens a MyWatchDataDialog of the matching type, and its callback writes the
 * entered text straight into the label.
 */
package com.alribex.dawn.device.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.base_new.widget.StateLayout;
import com.alribex.dawn.device.dialog.MyWatchDataDialog;
import com.alribex.dawn.manager.UserManager;
import com.lxj.xpopup.XPopup;

public class MyWatchDataActivity extends WatchBaseActivity {

    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_sugar_blood)
    TextView tv_sugar_blood;

    @Override
    protected int contentView() {
        return R.layout.activity_my_watch_data;
    }

    @Override
    protected void initView() {
        mNavigationView.setTitle("我的数据");
        mStateLayout.setStateLayout(StateLayout.STATE_SUCCESS);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onStateError() {

    }

    @Override
    public void onStateEmpty() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading in onResume rather than initData refreshes the labels each time the activity
        // returns. Example: a weight of 60 shows "体重  60kg".
        tv_weight.setText("体重  " + UserManager.getInstance().getUser().getWeight() + "kg");
        tv_sugar_blood.setText("血糖  " + UserManager.getInstance().getUser().getSugar() + "mmol/L");
    }

    @OnClick({R.id.iv_weight, R.id.iv_sugar_blood})
    public void onClick(View view) {
        // Any id other than the two icons falls through without action.
        switch (view.getId()) {
            case R.id.iv_weight:
                showWeightDialog();
                break;
            case R.id.iv_sugar_blood:
                showSugarBlood();
                break;
        }
    }

    private void showWeightDialog() {
        // The callback only updates the label; what happens to the value otherwise is decided
        // inside MyWatchDataDialog. Example: entering 62.5 shows "体重  62.5kg".
        MyWatchDataDialog dialog = new MyWatchDataDialog(this, MyWatchDataDialog.TYPE_WEIGHT, new MyWatchDataDialog.OnMyWatchDataCallBack() {
            @Override
            public void watchData(String weight) {
                tv_weight.setText("体重  " + weight + "kg");
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    private void showSugarBlood() {
        // Same flow as the weight dialog but with TYPE_BLOOD; an entry of 5.6 shows "血糖
        // 5.6mmol/L".
        MyWatchDataDialog dialog = new MyWatchDataDialog(this, MyWatchDataDialog.TYPE_BLOOD, new MyWatchDataDialog.OnMyWatchDataCallBack() {
            @Override
            public void watchData(String sugar) {
                tv_sugar_blood.setText("血糖  " + sugar + "mmol/L");
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }
}
