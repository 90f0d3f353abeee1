/*
 * Collects a weight for a new body-fat user profile. createView reads sex, name, height, birth and
 * state from the launching intent, shows a weight range derived from height, and copies each ruler
 * scroll value into txtResult. On confirm, that text and the intent values go to the presenter's
 * bfsUserAdd. succeed posts an event and closes the screen, while onLoadFail either shows the
 * message or, for a suspended account, opens login and closes.
 */
package com.alribex.dawn.ui.mine.bodyfat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alribex.dawn.R;
import com.alribex.dawn.entity.BodyBluetooshEvent;
import com.alribex.dawn.mvp.body_fat.BodyFatUserAddPresenter;
import com.alribex.dawn.mvp.common.SucceedHandle;
import com.alribex.dawn.utils.ButtonUtils;
import com.alribex.dawn.utils.NavigationUtils;
import com.lsp.RulerView;
import com.sellano.common_sdk.base.BaseMvpActivity;
import com.sellano.common_sdk.inject.InjectPresenter;
import com.sellano.common_sdk.utils.HToastUtil;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置体重
 */
public class BodyFatWeightActivity extends BaseMvpActivity implements SucceedHandle {

    @BindView(R.id.titlebar_title)
    TextView titlebarTitle;
    @BindView(R.id.tv_weight_num)
    TextView tvWeightNum;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.rulerView)
    RulerView rulerView;
    @BindView(R.id.txt_result)
    TextView txtResult;
    @InjectPresenter
    BodyFatUserAddPresenter mBodyFatUserAddPresenter;
    private String state;
    /**
     * Intent extras are kept as strings and passed unchanged to bfsUserAdd; weight is filled from
     * txtResult only when confirm is tapped.
     */
    private String sex;
    private String name;
    private String height;
    private String birth;
    private String weight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_fat_weight;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void createView() {
        titlebarTitle.setText("输入目标体重");
        // txtResult changes only through onScrollResult, so confirming without scrolling sends
        // whatever text txtResult already holds.
        rulerView.computeScrollTo(60.0f);
        state = getIntent().getStringExtra("state");
        sex = getIntent().getStringExtra("sex");
        name = getIntent().getStringExtra("name");
        height = getIntent().getStringExtra("height");
        birth = getIntent().getStringExtra("birth");
        // height must be a numeric string, or Float.valueOf throws; dividing by 100 turns, for
        // example, 170 into 1.7 for the BMI formula.
        float f_height = Float.valueOf(height) / 100;
        float f_heightSquared = f_height * f_height;
        DecimalFormat df = new DecimalFormat("#.0");
        // 按 BMI 18.5-24 计算的体重范围
        String minWeight = df.format(f_heightSquared * 18.5f);
        // Example: height 170 gives 1.7 squared = 2.89, then 2.89 × 18.5 ≈ 53.465, shown as
        // "53.5", and 2.89 × 24 = 69.36, shown as "69.4", so the text reads "53.5-69.4".
        String maxWeight = df.format(f_heightSquared * 24.0f);
        tvWeightNum.setText(minWeight + "-" + maxWeight);

        rulerView.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
            @Override
            public void onEndResult(String result) {
            }

            @Override
            public void onScrollResult(String result) {
                // Only scroll results are used and onEndResult does nothing, so txtResult always
                // holds the last value the ruler reported.
                txtResult.setText(result);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.left_layout, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_layout:
                finish();
                break;
            case R.id.tv_confirm:
                // 快速点击
                if (!ButtonUtils.isFastDoubleClick(view.getId(), 2000)) {
                    weight = txtResult.getText().toString();
                    // Calls are skipped while ButtonUtils.isFastDoubleClick reports true for this
                    // id within its 2000 ms window, so a quick second tap sends no second request.
                    mBodyFatUserAddPresenter.bfsUserAdd(sex, name, height, birth, weight);
                }
                break;
        }
    }

    @Override
    public void succeed() {
        // Event code 101 reaches EventBus subscribers before the screen closes.
        EventBus.getDefault().post(new BodyBluetooshEvent(101));
        HToastUtil.showShort("添加成功");
        TextUtils.isEmpty(state);
        finish();
    }

    @Override
    public void onLoadFail(String msg) {
        // Only messages containing the suspension text send the user to login and close this
        // screen; any other message is just shown as a toast.
        if (msg.contains("账号已被封停")) {
            HToastUtil.showShort("您的账号已被封停");
            NavigationUtils.login(this);
            finish();
        } else {
            HToastUtil.showShort(msg);
        }
    }
}
